/*
 * Third subcategory group, S_CAT indices 8 to 11 under BENESSERE_E_DIVERTIMENTO; the local
 * constants are positions within CAT. Both hasSubcategory overloads return false for any input, so
 * none of these entries has a deeper level.
 */
package data;

public class Subcategory2
{
	public static final int SUB_INDEX = 2;
	//gli indici sono riferiti a Subcategories.S_CAT
	public static final int[] CAT = { Subcategories.TEATRI__CINEMA,
		Subcategories.BELLEZZA__BENESSERE,
		Subcategories.PALESTRE__SPORT,
		Subcategories.LOCALI__DISCOTECHE
			};
	
	public static final short TEATRI__CINEMA = 0;
	public static final short BELLEZZA__BENESSERE = 1;
	public static final short PALESTRE__SPORT = 2;
	public static final short LOCALI__DISCOTECHE = 3;
	

	public static boolean hasSubcategory(int c){
	    return false;
	}
	
	public static boolean hasSubcategory(String val){
		return false;
	}
}
