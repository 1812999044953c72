/*
 * Third-level group under OGGETTISTICA__ACCESSORI, holding S_CAT indices 24 to 27; the local
 * constants are positions within CAT. Both hasSubcategory overloads return false for any input, so
 * nothing lies below this group.
 */
package data;

public class Subcategory12
{
	public static final int SUB_INDEX = 12;
	//gli indici sono riferiti a Subcategories.S_CAT
	public static final int[] CAT = { Subcategories.GIOIELLI__OROLOGI
		,Subcategories.PROFUMERIE
		,Subcategories.OTTICA
		,Subcategories.MUSICA_LIBRI__ELETTRONICA
						};
	
	public static final short GIOIELLI__OROLOGI = 0;
	public static final short PROFUMERIE = 1;
	public static final short OTTICA = 2;
	public static final short MUSICA_LIBRI__ELETTRONICA = 3;
	
	public static boolean hasSubcategory(int c){
	    return false;
	}
	
	public static boolean hasSubcategory(String val){
		return false;
	}
	
}
