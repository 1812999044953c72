/*
 * Holds a fixed ordered list of eleven short values in CAT_REF; 4 also appears in Category0's
 * list.
 */
package data;

public class Category1
{
	public static final short[] CAT_REF = { 5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
		4,
		14
			};
}
