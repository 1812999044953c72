/*
 * Checks WPGCalculator: direction codes from the last two fixes and a destination, the go-back
 * code when there is no movement, and distance and availability.
 */
package gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import data.BrowseableElement;

public class WPGCalculatorTest {

	/** Direction code for a walk along heading (degrees from north) to a destination at relative bearing rel. */
	private static int direction(double heading, double rel) {
		// Points are {lng, lat} with headings from north. old lies one degree behind cur along the
		// heading, and dest lies 5 degrees away at heading + rel.
		double h = Math.toRadians(heading);
		double b = Math.toRadians(heading + rel);
		float[] old = { (float) (12 - Math.sin(h)), (float) (41 - Math.cos(h)) };
		float[] cur = { 12, 41 };
		float[] dest = { (float) (12 + 5 * Math.sin(b)), (float) (41 + 5 * Math.cos(b)) };
		return WPGCalculator.wpgCalculation(old, cur, dest);
	}

	@Test
	public void directionCodesFollowTheTurnInEveryQuadrant() {
		// Straight ahead (0 and 5) gives 4 and behind (170 and 180) gives 0 on both sides; code 7
		// to 5 turn right and code 3 to 1 turn left as the angle grows.
		double[] rel = { 0, 5, 20, 90, 150, 170, 180 };
		int[] right = { 4, 4, 7, 6, 5, 0, 0 };
		int[] left = { 4, 4, 3, 2, 1, 0, 0 };
		// headings whose backward and forward vectors fall in each pair of quadrants
		for (int heading = 10; heading < 360; heading += 45) {
			for (int i = 0; i < rel.length; i++) {
				assertEquals(heading + " +" + rel[i], right[i], direction(heading, rel[i]));
				assertEquals(heading + " -" + rel[i], left[i], direction(heading, -rel[i]));
			}
		}
	}

	@Test
	public void noMovementGivesGoBack() {
		float[] here = { 12, 41 };
		// Equal old and current fixes give no heading, hence DIR_GO_BACK.
		assertEquals(WPGCalculator.DIR_GO_BACK, WPGCalculator.wpgCalculation(here, here, new float[] { 13, 42 }));
	}

	@Test
	public void distanceAndAvailabilityUseTheDestinationAndTheLastTwoFixes() {
		WPGCalculator.setDestination(null);
		assertFalse(WPGCalculator.isWPGAvailable());
		BrowseableElement colosseo = new BrowseableElement(new String[] { "9", "Colosseo", "", "", "2", "13", "0",
				"", "", "", "", "", "", "", "41.9", "12.5" });
		WPGCalculator.setDestination(colosseo);
		PositionOlder.setLat(41.91f);
		PositionOlder.setLng(12.51f);
		// Both coordinates differ by 0.01 degrees: sqrt(0.0002) is about 0.014142 degrees, times
		// 111120 m per degree, about 1571 m.
		assertEquals(111120 * Math.sqrt(0.0002), WPGCalculator.calculateDistance(), 1);
		assertFalse(WPGCalculator.isWPGAvailable()); // one fix gives no heading yet
		PositionOlder.setLat(41.92f);
		assertTrue(WPGCalculator.isWPGAvailable());
	}
}
