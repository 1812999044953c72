/*
 * Holds a fixed ordered list of four short values in CAT_REF; 10 also appears in Category1's list.
 */
package data;

public class Category2
{
	public static final short[] CAT_REF = {	15,
		16,
		10,
		17
			}; 
}
