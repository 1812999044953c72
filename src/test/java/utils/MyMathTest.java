/*
 * Compares MyMath.atan with Math.atan within 1e-4 for values from 0 up to 1e300 and their
 * negatives. At the infinities it must give plus or minus pi/2, and for NaN it must give NaN.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyMathTest {

	@Test
	public void atanIsCloseToTheRealOneOverTheWholeRange() {
		// Includes 0, values just around 1 and very large magnitudes, and each is tested with its
		// negative too.
		double[] xs = { 0, 1e-9, 0.3, 0.4142, 0.9999, 1, 1.0001, 2.5, 17, 1e6, 1e300 };
		for (int i = 0; i < xs.length; i++) {
			assertEquals(Math.atan(xs[i]), MyMath.atan(xs[i]), 1e-4);
			assertEquals(Math.atan(-xs[i]), MyMath.atan(-xs[i]), 1e-4);
		}
	}

	@Test
	public void atanOfInfinityAndNaN() {
		assertEquals(Math.PI / 2, MyMath.atan(Double.POSITIVE_INFINITY), 1e-12);
		assertEquals(-Math.PI / 2, MyMath.atan(Double.NEGATIVE_INFINITY), 1e-12);
		// 0.0 / 0.0 evaluates to NaN, so this checks that NaN passes through.
		assertTrue(Double.isNaN(MyMath.atan(0.0 / 0.0)));
	}
}
