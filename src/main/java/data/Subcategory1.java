/*
 * Second subcategory group, S_CAT indices 4 to 7 under SHOPPING; the local constants are positions
 * within CAT, which hasSubcategory(int) uses to tell which entries have a deeper level.
 */
package data;

public class Subcategory1
{
	public static final int SUB_INDEX = 1;
	//gli indici sono riferiti a Subcategories.S_CAT
	public static final int[] CAT = { Subcategories.MODA
			,Subcategories.ARREDAMENTO__DESIGN
			,Subcategories.OGGETTISTICA__ACCESSORI
			,Subcategories.ENOTECHE__GASTRONOMIA
			};
	
	public static final short MODA = 0;
	public static final short ARREDAMENTO__DESIGN = 1;
	public static final short OGGETTISTICA__ACCESSORI = 2;
	public static final short ENOTECHE__GASTRONOMIA = 3;
	
	//M Vero se ha subcategorie
	public static boolean hasSubcategory(int c)
	{
		// Only ENOTECHE__GASTRONOMIA (3) gives false; every other value, including -1 from an
		// unmatched label, gives true. "FASHION" is S_CAT 4, CAT position 0, so true.
		switch (c)
		{
		case ENOTECHE__GASTRONOMIA:
			return false;
		default:
			return true;
		}
	}
	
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

}
