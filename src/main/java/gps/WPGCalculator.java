package gps;

import data.BrowseableElement;

import utils.MyMath;

/**
 * This class implements the Way Point Guidance algorithm
 */
public class WPGCalculator
{
	/**
	 * Direction codes returned by wpgCalculation: 1 to 3 are left turns, 5 to 7 the matching right
	 * turns, 0 and 4 have no side.
	 */
	public static final int DIR_GO_BACK = 0;
	public static final int DIR_HARD_TURN_LEFT = 1;
	public static final int DIR_MID_TURN_LEFT = 2;
	public static final int DIR_SOFT_TURN_LEFT = 3;
	public static final int DIR_GO_AHEAD = 4;
	public static final int DIR_HARD_TURN_RIGHT = 5;
	public static final int DIR_MID_TURN_RIGHT = 6;
	public static final int DIR_SOFT_TURN_RIGHT = 7;

	// current navigation destination
	public static BrowseableElement destination=null;
	
	/**
	 * Uses the older and the current fix from PositionOlder; destination must be set, or reading
	 * it throws NullPointerException. isWPGAvailable checks this first.
	 */
	public static int wpgCalculation()
	{
			float[] oldPos = new float[2];
			oldPos[0] = PositionOlder.getOldLng();
			oldPos[1] = PositionOlder.getOldLat();
			float[] curPos = new float[2];
			curPos[0] = PositionOlder.getLng();
			curPos[1] = PositionOlder.getLat();
			float[] dest = new float[2];
			dest[0] = destination.getLng();
			dest[1] = destination.getLat();
			
			return wpgCalculation(oldPos, curPos, dest);
	}
/**
 * Each array is {lng, lat}. alfa is the angle at the current position between the way back to the
 * old position and the way to the destination: near 180 means keep going, near 0 means the
 * destination lies behind.
 */
public static int wpgCalculation(float oldPos[], float curPos[], float dest[])
	{
System.out.println("["+oldPos[0]+","+oldPos[1]+"]["+curPos[0]+","+curPos[1]+"]["+dest[0]+","+dest[1]+"]");
		int dir=DIR_GO_BACK;
		// Branches that never assign tempDir keep this true, which picks the left-turn codes.
		boolean tempDir=true;
		int quadrantSO=0;
		int quadrantOE=0;
		// Both vectors start at the current position. A zero delta counts as positive, so every
		// vector lands in exactly one quadrant, and a zero vector lands in quadrant 1.
		double deltaxSO = (oldPos[0] - curPos[0]);
		double deltaySO = (oldPos[1] - curPos[1]);
		double deltaxOE = (dest[0] - curPos[0]);
		double deltayOE = (dest[1] - curPos[1]);
		if ((deltaxSO >= 0) && (deltaySO >= 0))
			quadrantSO = 1;
		if ((deltaxSO < 0) && (deltaySO >= 0))
			quadrantSO = 2;
		if ((deltaxSO < 0) && (deltaySO  < 0))
			quadrantSO = 3;
		if ((deltaxSO >= 0) && (deltaySO < 0))
			quadrantSO = 4;

		if ((deltaxOE>= 0) && (deltayOE >= 0))
			quadrantOE = 1;
		if ((deltaxOE < 0) && (deltayOE >= 0))
			quadrantOE = 2;
		if ((deltaxOE < 0) && (deltayOE < 0))
			quadrantOE = 3;
		if ((deltaxOE >= 0) && (deltayOE < 0))
			quadrantOE = 4;
	
		// If old and current positions coincide, both deltas are 0 and the float quotient is NaN.
		// Only the magnitude in degrees is kept; the quadrants supply the direction.
		double beta = MyMath.atan((oldPos[1] - curPos[1]) / (oldPos[0] - curPos[0]));
		beta = Math.abs(beta * 180 / Math.PI);
		double gamma = MyMath.atan((dest[1] - curPos[1]) / (dest[0] - curPos[0]));
		gamma = Math.abs(gamma * 180 / Math.PI);
		double alfa = 0;
		switch (quadrantSO) {
			case 1://Quadrant first
				switch (quadrantOE) {
					case 1: //Quadrant first
						alfa = beta - gamma;
						if (alfa >= 0)
							tempDir = true;
						else
							tempDir = false;
						break;
					case 2: // Quadrant second
						alfa = 180 - (gamma + beta);
						tempDir = false;
						break;
					case 3: // Quadrant third
						alfa = 270 - gamma - (90 - beta);
						if (alfa <= 180)
							tempDir = true;
						else
							tempDir = false;
						break;
					case 4: // Quadrant fourth
						alfa = beta + gamma;
						break;
				} // end switch quadrantOE
				break;
			case 2:// Quadrant second 
				switch (quadrantOE) {
					case 1: //Quadrant first
						alfa = 180 - (beta + gamma);
						break;
					case 2:// Quadrant second
						alfa = beta - gamma;
						if (alfa >= 0)
							tempDir = false;
						else
							tempDir = true;
						break;
					case 3: // Quadrant third
						alfa = beta + gamma;
						tempDir = false;
						break;
					case 4: // Quadrant fourth
						alfa = 270 - beta - (90 - gamma);
						if (alfa <= 180)
							tempDir = true;
						else
							tempDir = false;
						break;
				}// end switch quadrantOE
				break;
			case 3: // Quadrant third
				switch (quadrantOE) {
					case 1: //Quadrant first
						alfa = 270 - beta - (90 - gamma);
						if (alfa <= 180)
							tempDir = false;
						else
							tempDir = true;
						break;
					case 2: // Quadrant second
						alfa = beta + gamma;
						break;
					case 3: // Quadrant third
						alfa = beta - gamma;
						if (alfa >= 0)
							tempDir = true;
						else
							tempDir = false;
						break;
					case 4: // Quadrant fourth
						alfa = 180 - (beta + gamma);
						tempDir = false;
						break;
				} // end switch quadrantOE
				break;
			case 4: // Quadrant fourth
				switch (quadrantOE) {
					case 1://Quadrant first
						alfa = gamma + beta;
						tempDir = false;
						break;
					case 2: // Quadrant second
						alfa = 270 - gamma - (90 - beta);
						if (alfa <= 180)
							tempDir = false;
						else
							tempDir = true;
						break;
					case 3: //Quadrant third
						alfa = 180 - gamma - beta;
						break;
					case 4: // Quadrant fourth
						alfa = beta - gamma;
						if (alfa >= 0)
							tempDir = false;
						else
							tempDir = true;
						break;
				} // end switch quadrantOE
				break;
		} // end switch quadrantSO
		// Fold into 0..180, e.g. 200 becomes 160.
		alfa = Math.abs(alfa);
		if (alfa > 180)
			alfa=360-alfa;
System.out.println("ALPHA: "+alfa+" BETA: "+beta+" GAMMA: "+gamma);
		// A NaN alfa fails every band, so dir keeps DIR_GO_BACK. Bands: under 15 back, up to 45
		// hard, up to 135 mid, up to 170 soft, above 170 ahead.
		if (tempDir) {
			if ((alfa >= 0) && (alfa < 15))
				dir = DIR_GO_BACK; //go back 
			else
				if ((alfa >= 15) && (alfa <= 45))
					dir = DIR_HARD_TURN_LEFT; //hard turn left
				else
					if ((alfa > 45) && (alfa <= 135))
						dir = DIR_MID_TURN_LEFT;//medium turn left
					else
						if ((alfa > 135) && (alfa <= 170))
							dir = DIR_SOFT_TURN_LEFT;//soft turn left
						else
							if ((alfa > 170))
								dir = DIR_GO_AHEAD;//straight on 
		} else { //TO THE RIGHT
			if ((alfa >= 0) && (alfa < 15))
				dir = DIR_GO_BACK; // go back 
			else
				if ((alfa > 0) && (alfa <= 45))
					dir = DIR_HARD_TURN_RIGHT; // hard turn right
				else
					if ((alfa > 45) && (alfa <= 135))
						dir = DIR_MID_TURN_RIGHT; // medium turn right
					else
						if ((alfa > 135) && (alfa <= 170))
							dir = DIR_SOFT_TURN_RIGHT; // soft turn right
						else
							if ((alfa > 170))
								dir = DIR_GO_AHEAD;// straight on
		}
		return dir;
	}


	/**
	 * Plain planar distance on raw lng/lat degrees, in metres: one degree is 60 nautical miles,
	 * 111120 m. A difference of 0.01 in both gives sqrt(0.0002) * 111120, about 1571 m.
	 * destination must be non-null.
	 */
	public static float calculateDistance() {
		float x = PositionOlder.getLng() - destination.getLng();
		float y = PositionOlder.getLat() - destination.getLat();
		return (float)(111120 * Math.sqrt(x*x + y*y));
	}

	public static BrowseableElement getDestination()
	{
		return destination;
	}

	public static void setDestination(BrowseableElement dest)
	{
		destination=dest;
	}
	
	/**
	 * A latitude of -999 is treated as no fix. Both the current and the older fix are needed,
	 * because the older one gives the heading.
	 */
	public static boolean isWPGAvailable()
	{
System.out.println(PositionOlder.getLat()+","+PositionOlder.getOldLat()+"["+destination+"]");
		if(  destination != null &&
			 PositionOlder.getLat() != -999 &&
			 PositionOlder.getOldLat() != -999 
	      )
		  return true;
		else
		  return false;
	}
}
