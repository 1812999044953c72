/*
 * Main commands: CMD holds display labels and IMG_CMD the matching image names, both indexed by
 * SEARCH, NUMBERS, BROWSE and GPS (0 to 3).
 */
package data;

public class Commands
{
	public static final String[]  CMD = { "SEARCH",
		"USEFUL NUMBERS",
		"BROWSE",
		"GPS"
			};
	public static final String[] IMG_CMD = 
	{
		"SEARCH",
		"NUMBERS",
		"BROWSE",
		"GPS"
	} ;
	
	public static final short SEARCH = 0;
	public static final short NUMBERS = 1;
	public static final short BROWSE = 2;
	public static final short GPS = 3;
}
