/*
 * Shows the latest latitude, longitude and connection status, plus two raw text lines (NMEA and
 * buffer) that callers fill through setString and setBufferString. update stores the three values
 * and rewrites the items.
 */
package ui;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import language.LangCmd;

public class GPSForm extends Form{
	/**
	 * These constants are private, so callers pass the plain ints 0 and -1 to update.
	 */
	private final int GPS_OK = 0; 
	private final int GPS_NOTCONNECTED = -1;
	private float lat, lng;
	private int status;
	private StringItem latSI;
	private StringItem lngSI;
	private StringItem statusSI;
	private StringItem nmeaSI;
	private StringItem bufferSI;
	public GPSForm(){
		super(LangCmd.GPS);
		latSI  = new StringItem("Latitude: ", null);
		lngSI  = new StringItem("Longitude: ", null);
		statusSI = new StringItem("Status: ", null);
		nmeaSI = new StringItem("NMEA: ", null);
		bufferSI = new StringItem("BUFF: ", null);
		this.append(latSI);
		this.append(lngSI);
		this.append(statusSI);
		this.append(nmeaSI);
		this.append(bufferSI);
		// Starts at 0,0 with the text "NOT CONNECTED" until the first real update arrives.
		update(0.0f, 0.0f, GPS_NOTCONNECTED);
	}
	public void setString(String S){
		nmeaSI.setText(S);
	}
	public void setBufferString(String S){
		bufferSI.setText(S);
	}
	public void update(float lat, float lng, int status){
		this.lat = lat; this.lng = lng; this.status = status;
		latSI.setText(String.valueOf(this.lat));
		lngSI.setText(String.valueOf(this.lng));
		// A status other than 0 or -1 leaves the previous status text in place, although the
		// stored status still changes.
		switch (status){
			case GPS_OK:
				statusSI.setText("GPS OK");
				break;
			case GPS_NOTCONNECTED:
				statusSI.setText("NOT CONNECTED");
				break;
		}
	}
}
