/*
 * Command names for the main actions; GPSForm uses GPS as its title.
 */
package language;

public class LangCmd {

	public static final String BROWSE="BROWSE";
	public static final String GPS="GPS";
	public static final String SEARCH="SEARCH";
	public static final String USEFUL_NUMBERS="USEFUL NUMBERS";
	
}
