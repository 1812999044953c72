package gps;

import java.util.Random;

import ui.GPSForm;

/**
 * Simulator for the GPS coordinates.
 * This class can be used to simulate and test the GPS parts without
 * an existing Bluetooth GPS receiver. 
 */

public class GPSSim extends Thread {

	private GPSForm form = null;
	private int sleeptime = 1000; //Sleeptime between two proposed positions
	private float lat = 0, lng = 0;
	private int status = 0;
	
	

	/**
	 * Longitude comes before latitude in the argument list. st is the pause in milliseconds.
	 */
	public GPSSim(GPSForm g, int st, float ln, float lt, int stat) {
		form = g;
		sleeptime = st;
		lat = lt;
		lng = ln;
		status = stat; 
		
	}
	/**
	 * Called after the new thread is started.
	 * Within this method new random coordinates are generated and are send every
	 * specified sleeptime to the GPSForm.
	 */
	public void run() {
		// Runs until the application ends. An interrupt only cuts one pause short.
		while(true) {
			lat = getLat();
			lng = getLng();
			status = getStatus();
			
			// Latitude is set before longitude, so PositionOlder's old values shift together.
			PositionOlder.setLat(lat);
			PositionOlder.setLng(lng);
			
			form.update(lat, lng, status);
			
			try {
				Thread.sleep(sleeptime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * @return new latitude value for the new position.
	 */
	private float getLat() {
		Random r = new Random();
		int s = r.nextInt(2);
		
		// Each call moves the value up or down by 0.00001 with equal chance.
		if(s == 0)
			return lat - 0.00001f;
		else
			return lat + 0.00001f;		
	}
	
	/**
	 * @return new longitude value for the new position.
	 */
	private float getLng() {
		Random r = new Random();
		int s = r.nextInt(2);
		
		if(s == 0)
			return lng - 0.00001f;
		else
			return lng + 0.00001f;		
	}	
	
	/**
	 * @return new status value.
	 */
	private int getStatus() {
		return 0;
	}	
	

}
