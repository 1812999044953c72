/*
 * Checks the category tables. For each category the factory returns four subcategory indices whose
 * names map back to that category. hasSubcategory returns the second-level table for three names
 * and null for the others, including an unknown name.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import data.Categories;
import data.Subcategories;
import data.Subcategory10;
import data.Subcategory11;
import data.Subcategory12;

public class SubcategoryCanvasFactoryTest {

	@Test
	public void eachCategoryOpensItsOwnFourSubcategories() {
		// A null argument is enough because only getCommandCanvasString is called.
		SubcategoryCanvasFactory factory = new SubcategoryCanvasFactory(null);
		for (int c = 0; c < Categories.CAT.length; c++) {
			int[] sub = factory.getCommandCanvasString(c);
			assertEquals(4, sub.length);
			for (int i = 0; i < sub.length; i++)
				assertEquals(Subcategories.S_CAT[sub[i]], c, Subcategories.getFatherCategory(Subcategories.S_CAT[sub[i]]));
		}
	}

	@Test
	public void onlyThreeSubcategoriesHaveASecondLevel() {
		// assertSame requires the very CAT array of each second-level class, not an equal copy.
		assertSame(Subcategory10.CAT, Subcategories.hasSubcategory("FASHION"));
		assertSame(Subcategory11.CAT, Subcategories.hasSubcategory("DECOR_&_DESIGN"));
		assertSame(Subcategory12.CAT, Subcategories.hasSubcategory("GIFTS_&_ACCESSORIES"));
		assertNull(Subcategories.hasSubcategory("WOMAN"));
		assertNull(Subcategories.hasSubcategory("WINE SHOP_&_GASTRONOMY"));
		assertNull(Subcategories.hasSubcategory("unknown"));
	}
}
