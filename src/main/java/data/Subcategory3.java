/*
 * Fourth subcategory group, S_CAT indices 12 to 15 under CULTURA; the local constants are
 * positions within CAT. Both hasSubcategory overloads return false for any input, so none of these
 * entries has a deeper level.
 */
package data;

public class Subcategory3
{
	public static final int SUB_INDEX = 3;
	//gli indici sono riferiti a Subcategories.S_CAT
	public static final int[] CAT = { Subcategories.MUSEI,
		Subcategories.MONUMENTI,
		Subcategories.LUOGHI_DI_CULTO,
		Subcategories.AREE_ARCHEOLOGICHE
						};
	
	public static final short MUSEI = 0;
	public static final short MONUMENTI = 1;
	public static final short LUOGHI_DI_CULTO= 2;
	public static final short AREE_ARCHEOLOGICHE= 3;
	
	//M Vero se ha subcategorie
	public static boolean hasSubcategory(int c){
	    return false;
	}
	
	public static boolean hasSubcategory(String val){
		return false;
	}
}
