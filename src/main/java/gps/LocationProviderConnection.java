/*
 * Polls a JSR 179 location provider in an endless loop on its own thread. Each fix that has
 * qualified coordinates is stored in PositionOlder, and then the MIDlet is told the position
 * changed.
 */
package gps;

import javax.microedition.location.Coordinates;
import javax.microedition.location.Criteria;
import javax.microedition.location.Location;
import javax.microedition.location.LocationException;
import javax.microedition.location.LocationProvider;

import main.SmartWorldGuide;

/**
 * Simplifies the access to JSR 179 Location API.
 */

public class LocationProviderConnection extends Thread {
	
	private LocationProvider provider = null;
	private SmartWorldGuide swg = null;
	
	/**
	 * The criteria allow cost and set no power requirement. A LocationException from getInstance
	 * reaches the caller, so no thread object is created.
	 */
	public LocationProviderConnection(SmartWorldGuide s) throws LocationException {
		
		swg = s;
		
        Criteria criteria = new Criteria();        

        criteria.setCostAllowed(true);
        criteria.setPreferredPowerConsumption(Criteria.NO_REQUIREMENT);        
        provider = LocationProvider.getInstance(criteria);
	}
	
	public void run() {
		while(true) {
			Location location = null;
	        try {
				// The timeout is in seconds, so each request blocks for up to 60 seconds. A
				// failure or an interruption only prints and leaves location null.
				location = provider.getLocation(60);
			} catch (LocationException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	        // No location received, try again
	        if (location == null) {
	        	// The retry starts at once with no pause. If getLocation keeps failing quickly,
	        	// the loop spins.
	        	continue;
	        }
	        Coordinates coordinates = location.getQualifiedCoordinates();        
			
			if (coordinates != null) {
	        	float latitude = (float)coordinates.getLatitude();
	        	float longitude = (float)coordinates.getLongitude();
	        	
	        	// Latitude is set before longitude, and each setter moves the previous value into
	        	// the old position. The MIDlet is notified only after both are set.
	        	PositionOlder.setLat(latitude);
	        	PositionOlder.setLng(longitude);
				System.out.println("Coord set: " + latitude + ","
						+ longitude);
	            swg.positionUpdated();
			} else {
	            System.out.println("Coord not set"); 
	        }
		}
	}
	
	
}
