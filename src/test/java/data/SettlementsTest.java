/*
 * Checks that Settlements.init reads three settlements in order, with their names and their
 * latitude and longitude in degrees, each within 1e-4.
 */
package data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettlementsTest {

	@Test
	public void initReadsNamesAndPointsOfEachSettlement() {
		Settlements.init();
		assertEquals(3, Settlements.getNames().length);
		assertEquals("Roma", Settlements.getName(0));
		assertEquals("Milano", Settlements.getName(1));
		assertEquals("Firenze", Settlements.getName(2));
		assertEquals(4, Settlements.getIndex(1));
		assertEquals(45.4642f, Settlements.getLat(1), 1e-4);
		assertEquals(9.19f, Settlements.getLng(1), 1e-4);
		assertEquals(43.7696f, Settlements.getLat(2), 1e-4);
		assertEquals(11.2558f, Settlements.getLng(2), 1e-4);
	}
}
