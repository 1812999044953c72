/*
 * Holds a fixed ordered list of five short values in CAT_REF; 16 also appears in Category2's list.
 */
package data;

public class Category3
{
	public static final short[] CAT_REF = {18,
		16,
		19,
		20,
		21
			};
}
