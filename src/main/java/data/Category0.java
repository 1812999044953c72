/*
 * Holds a fixed ordered list of short values, 0 through 4, in CAT_REF.
 */
package data;

public class Category0
{
	//M ha sottocategorie
	public static final short[] CAT_REF = { 0,
            1,
            2,
            3,
            4
    
    };
}
