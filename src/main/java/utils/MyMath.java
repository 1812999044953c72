package utils;

/**
 * Math that CLDC 1.1 lacks.
 */
public class MyMath {

	/**
	 * Arctangent in radians, from -PI/2 to PI/2. Gives NaN for NaN and +-PI/2 for +-Infinity.
	 */
	public static double atan(double x) {
		if (x != x)
			return x;
		if (x < 0)
			return -atan(-x);
		if (x > 1)
			return Math.PI / 2 - atan(1 / x);
		// atan(x) = 2 atan(x / (1 + sqrt(1 + x^2))) brings x under tan(PI/8), where the series
		// x - x^3/3 + x^5/5 - ... converges fast.
		double t = x / (1 + Math.sqrt(1 + x * x));
		double term = t;
		double sum = t;
		for (int n = 3; n < 30; n += 2) {
			term *= -t * t;
			sum += term / n;
		}
		return 2 * sum;
	}
}
