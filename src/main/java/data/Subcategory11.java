/*
 * Third-level group under ARREDAMENTO__DESIGN, holding S_CAT indices 20 to 23; the local constants
 * are positions within CAT, with GALLERIE_D_ARTE at position 2 for Subcategories.GALLERIE. Both
 * hasSubcategory overloads return false for any input.
 */
package data;

public class Subcategory11
{
	public static final int SUB_INDEX = 11;
	//gli indici sono riferiti a Subcategories.S_CAT
	public static final int[] CAT = { Subcategories.DESIGN__MODERNARIATO,
		Subcategories.CONCEPT_STORE,
		Subcategories.GALLERIE,
		Subcategories.ARTICOLI_PER_LA_CASA
						};
	
	public static final short DESIGN__MODERNARIATO = 0;
	public static final short CONCEPT_STORE = 1;
	public static final short GALLERIE_D_ARTE = 2;
	public static final short ARTICOLI_PER_LA_CASA = 3;
	public static boolean hasSubcategory(int c){
	    return false;
	}
	
	public static boolean hasSubcategory(String val){
		return false;
	}
}
