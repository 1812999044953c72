package gps;

/**
 * Parser designed and tested for NMEA 0183 1.3 standards.
 */

public class NMEAParser {

	private static int integrity;
	private static float track;
	private static float lat;
	private static float lng;
	
	/**
	 * Extracts given column of a string based on a given character (',').
	 * @param str String where command will be extracted.
	 * @param col Indext of the extraction.
	 * @return Extracted String.
	 */
	private static String getCol(String str, int col) {
		// Column 0 is the text before the first comma. '*' also ends a field, so the checksum
		// never belongs to the last one. A column past the last field gives an empty string.
		// Example: getCol("RMC,123519,A", 2) gives "A".
		int len = str.length();
		int i = 0;
		int j = 0;
		for(; col > 0; col--) {
			for(; i < len && str.charAt(i) != ',' && str.charAt(i) != '*'; i++);
			if(i < len)
				i++;
		}
		j = i;
		for(; i < len && str.charAt(i) != ',' && str.charAt(i) != '*'; i++);
		
		return str.substring(j,i);
	}
	
	/**
	 * Extracts Latitude or Longitude from a String and processes according to NMEA 0183.
	 * @param str String where position will be extracted.
	 * @param digits Indext of digits of the position (according to NMEA 0183).
	 * @param signString String representation for positive value.
	 * @param negString String representation for negative value.
	 * @return Extracted position as a float value.
	 * @throws NumberFormatException
	 */
	private static float parseLatLng (String str, int digits, String signString, String negString)
			throws NumberFormatException {
		// digits is the count of degree digits: 2 for latitude, 3 for longitude. The result is in
		// degrees: "4807.038" with 2 gives 48 + 7.038/60 = 48.1173. The value is negated when the
		// hemisphere letter equals negString.
		float l = Float.valueOf(str.substring(0, digits)).floatValue() +
				Float.valueOf(str.substring(digits)).floatValue() / 60;
		if (signString.equals(negString)) l = -l;
		return l;
	} 
	
	/**
	 * Processes NMEA $GPRMC command and extracts navigational parameters (speed, course, longitude and latitude).
	 * @param line NMEA String.
	 */
	public static void GPRMC(String line) {
		// Indices assume the leading "$GP" has already been removed, so column 0 is "RMC". Any
		// exception, such as an empty status field or a bad track, skips the rest and is only
		// printed.
		try {
		
		String speedString = getCol(line,7);
		String trackString = getCol(line,8);
		String latString = getCol(line,3);
		String northSouthString = getCol(line,4);
		String lngString = getCol(line,5);
		String eastWestString = getCol(line,6);
		char intChar = getCol(line, 2).charAt(0);
		
		// These locals shadow the static fields, so the position is stored only in PositionOlder.
		float lat = 0;
		float lng = 0;	
		float track = 0f;

		// Any other status letter leaves integrity unchanged.
		if(intChar == 'A') {
			integrity = 1;
			//lost signal
		} else if (intChar == 'V') {
			integrity = 0;
		}

		// Track is read only when speed is also present. Otherwise 0 is stored along with the
		// position.
		if (speedString.length() > 0 && trackString.length() > 0) track = Float.valueOf(trackString).floatValue();

		// Each coordinate needs more characters than its degree digits, otherwise nothing is
		// stored. If either coordinate fails to parse, neither is stored.
		if (latString.length() > 2 && lngString.length() > 3) {
			try {
				lat = parseLatLng(latString, 2, northSouthString, "S");
			} catch (NumberFormatException nfe) {
				return;
			}
			try {
				lng = parseLatLng(lngString, 3, eastWestString, "W");
			} catch (NumberFormatException nfex) {
				return;
			}
			
			PositionOlder.setLat(lat);
			PositionOlder.setLng(lng);
			NMEAParser.track = track;
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Processes NMEA $GPGGA command and extracts navigational data (longitude, latitude and fix quality).
	 * @param line NMEA String.
	 */
	public static void GPGGA(String line){
		// Any exception, such as an empty quality field or a bad number, skips the rest and is
		// only printed. If either coordinate fails to parse, neither is stored.
		try {
		
		String latString = getCol(line, 2);
		String lngString = getCol(line, 4);
		String northSouthString = getCol(line, 3);
		String eastWestString = getCol(line, 5);
		char intChar = getCol(line, 6).charAt(0);
		
		//Parse out the latitude and longitude
		if (latString.length() > 2 && lngString.length() > 3) {
			float lat = parseLatLng(latString, 2, northSouthString, "S");
			float lng = parseLatLng(lngString, 3, eastWestString, "W");
			PositionOlder.setLat(lat);
			PositionOlder.setLng(lng);
		}
		// Fix quality values other than 0 to 3 leave integrity unchanged.
		if(intChar == '0') {
			integrity = 0; //invalid
		} else if(intChar == '1') {
			integrity = 1; //GPS
		} else if(intChar == '2') {
			integrity = 2; //DGPS
		} else if(intChar == '3') {
			integrity = 3; //PPS
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	

	public static int getIntegrity() {
		return integrity;
	}

	public static void setIntegrity(int integrity) {
		NMEAParser.integrity = integrity;
	}

	public static float getTrack() {
		return track;
	}

	public static void setTrack(float track) {
		NMEAParser.track = track;
	}

	public static float getLat() {
		return lat;
	}

	public static void setLat(float lat) {
		NMEAParser.lat = lat;
	}

	public static float getLng() {
		return lng;
	}

	public static void setLng(float lng) {
		NMEAParser.lng = lng;
	}

}
