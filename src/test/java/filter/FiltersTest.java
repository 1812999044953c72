/*
 * Checks the element filters. Subcategory and settlement filters are chained as getSubCategory
 * does, and a parent subcategory takes in its leaves.
 */
package filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import org.junit.Test;

import data.BrowseableElement;

public class FiltersTest {

	/**
	 * Builds the 16 fields BrowseableElement parses; only subcategory, settlement and cost vary,
	 * and lat and lng are "0".
	 */
	private static BrowseableElement element(int subcategory, int settlement, String cost) {
		return new BrowseableElement(new String[] { "1", "name", "description", "keywords", "1",
				String.valueOf(subcategory), String.valueOf(settlement), cost, "", "", "", "", "", "", "0", "0" });
	}

	@Test
	public void subcategoryAndSettlementFiltersAsBrowsingChainsThem() {
		BrowseableElement wineInRome = element(7, 0, "");
		BrowseableElement wineInMilan = element(7, 1, "");
		BrowseableElement womanInRome = element(16, 0, "");
		BrowseableElement leatherInRome = element(19, 0, "");
		BrowseableElement fashionItself = element(4, 0, "");
		Vector all = new Vector();
		all.addElement(leatherInRome);
		all.addElement(wineInRome);
		all.addElement(wineInMilan);
		all.addElement(fashionItself);
		all.addElement(womanInRome);

		// Subcategory 7 keeps both wine elements, and settlement 1 then keeps only the one in
		// Milan.
		Vector wine = SettlementFilter.filter(1, SubCategoryFilter.filter(7, all));
		assertEquals(1, wine.size());
		assertSame(wineInMilan, wine.elementAt(0));
		// FASHION takes in its leaves 16 to 19, in that order
		Vector fashion = SubCategoryFilter.filter(4, all);
		assertEquals(2, fashion.size());
		assertSame(womanInRome, fashion.elementAt(0));
		assertSame(leatherInRome, fashion.elementAt(1));
		// No element lies in settlement 2, and subcategory 3 covers none of those listed.
		assertEquals(0, SettlementFilter.filter(2, all).size());
		assertEquals(0, SubCategoryFilter.filter(3, all).size());
	}

	@Test
	public void costFilterReadsEuroPricesAndTakesBothBounds() {
		Vector all = new Vector();
		BrowseableElement cheap = element(1, 0, "25 €");
		BrowseableElement free = element(1, 0, "");
		all.addElement(cheap);
		all.addElement(free);
		// "25 €" reads as 25, and both bounds are inclusive, so the range 25 to 25 keeps it while
		// 26 to 100 drops it.
		assertSame(cheap, CostFilter.filter(25, 25, all).elementAt(0));
		assertEquals(1, CostFilter.filter(0, 100, all).size());
		assertEquals(0, CostFilter.filter(26, 100, all).size());
		// an empty cost counts as -1
		assertEquals(2, CostFilter.filter(-1, 100, all).size());
	}
}
