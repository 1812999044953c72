/*
 * First subcategory group, S_CAT indices 0 to 3 under FOOD_AND_RESTAURANT; the local constants
 * give positions within CAT, and SUB_INDEX matches what Subcategories.getSubIndex returns for it.
 */
package data;

public class Subcategory0
{
	public static final int SUB_INDEX = 0;
	
	public static boolean hasSubcategory(int c)
	{
		return false;
	}
	
	/**
	 * Finds val's position in CAT, the last match if several, or -1, but hasSubcategory(int)
	 * returns false for any position.
	 */
	public static boolean hasSubcategory(String val)
	{
		int index = -1;
		for (int i = 0; i < CAT.length; i++)
		{
			if (Subcategories.S_CAT[CAT[i]].equals(val))
				index = i;
		}
		
		return hasSubcategory(index);
	}
	
	
	
	//gli indici sono riferiti a Subcategories.S_CAT
	public static final int[] CAT = { Subcategories.ALBERGHI_E_BED__BREAKFAST,
			Subcategories.RISTORANTI__TRATTORIE,
			Subcategories.WINE_BAR__CAFFE,
			Subcategories.SERVIZI
				};
	
	public static final short ALBERGHI_E_BED__BREAKFAST = 0;
	public static final short RISTORANTI__TRATTORIE = 1;
	public static final short WINE_BAR__CAFFE = 2;
	public static final short SERVIZI = 3;
	

}
