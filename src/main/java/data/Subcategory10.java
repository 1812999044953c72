/*
 * Third-level group under MODA, holding S_CAT indices 16 to 19; the local constants are positions
 * within CAT. Both hasSubcategory overloads return false for any input, so nothing lies below this
 * group.
 */
package data;

public class Subcategory10
{
	public static final int SUB_INDEX = 10;
	//gli indici sono riferiti a Subcategories.S_CAT
	public static final int[] CAT = { Subcategories.DONNA,
				Subcategories.UOMO,
				Subcategories.BAMBINO,
				Subcategories.PELLETTERIA__ACCESSORI
						};
	
	public static final short DONNA = 0;
	public static final short UOMO = 1;
	public static final short BAMBINO = 2;
	public static final short PELLETTERIA__ACCESSORI = 3;
	
	//Vero se ha subcategorie
	public static boolean hasSubcategory(int c){
		return false;
	}
	
	public static boolean hasSubcategory(String val){
		return false;
	}

}
