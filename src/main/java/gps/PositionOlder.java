package gps;

/**
 * It stores information for the position and for the elaboration and represents the last position.
 */

public class PositionOlder {

	/**
	 * Current and old values all start at -999 until the first set.
	 */
	private static float lat = -999, lng = -999;
	private static float oldLat = -999, oldLng = -999;
	
	/**
	 * Each setter first moves the current value into old, so callers set latitude and then
	 * longitude to keep old values paired.
	 */
	public static void setLat(float lt) {
		oldLat = lat;
		lat = lt;
	}
	
	public static void setLng(float ln) {
		oldLng = lng;
		lng = ln;
	}
	
	public static float getLat() { return lat; }
	public static float getLng() { return lng; }
	
	
	/**
	 * @return latitude of old position.
	 */
	public static float getOldLat() { return oldLat; }
	public static float getOldLng() { return oldLng; }
	
	
}
