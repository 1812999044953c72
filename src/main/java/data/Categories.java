/*
 * Top-level categories: CAT holds display labels and IMG_CAT the matching image names, both
 * indexed by the constants 0 to 3, which Subcategories.getFatherCategory returns.
 */
package data;

public class Categories
{
	//M ha sotto categorie	
	public static final String[] CAT = { "FOOD_&_HOTELS",
		"SHOPPING",
		"CULTURE",
		"WELLNESS_&_FUN"
				};
	public static final String[] IMG_CAT = { "FOOD_AND_RESTAURANT",
		"SHOPPING",
		"CULTURA",
		"BENESSERE_E_DIVERTIMENTO"
				};
	
	/**
	 * Returns true for any c, so every top-level category is treated as having subcategories.
	 */
	public static boolean hasSubcategory(int c)
	{
		return true;
	}
	public static final short FOOD_AND_RESTAURANT = 0;
	public static final short SHOPPING = 1;
	public static final short CULTURA = 2;
	public static final short BENESSERE_E_DIVERTIMENTO = 3;
	
	
}
