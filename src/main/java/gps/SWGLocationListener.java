/*
 * Receives locations pushed by a JSR 179 provider through callbacks. Each fix with qualified
 * coordinates is copied into PositionOlder, and then the MIDlet is notified. This is the push
 * counterpart of the polling in LocationProviderConnection.
 */
package gps;

import javax.microedition.location.Coordinates;
import javax.microedition.location.Location;
import javax.microedition.location.LocationListener;
import javax.microedition.location.LocationProvider;

import main.SmartWorldGuide;

/**
 * Class for receiving asynchronous notifications about
 * positions from JSR 179 Location API.
 */

public class SWGLocationListener implements LocationListener {
	
	private SmartWorldGuide swg = null;
	public SWGLocationListener(SmartWorldGuide s) {
		swg = s;
		System.out.println("LocationListener instance created");
	}
	/**
	 * Notifications about new locations are received through this method.
	 */
	public void locationUpdated(LocationProvider provider, Location location) {
        // When the coordinates are null, nothing is stored and the MIDlet is not notified.
        Coordinates coordinates = location.getQualifiedCoordinates();
        if (coordinates != null) {
        	float latitude = (float)coordinates.getLatitude();
        	float longitude = (float)coordinates.getLongitude();
        	
        	PositionOlder.setLat(latitude);
        	PositionOlder.setLng(longitude);
			System.out.println("Coord set: " + latitude + ","
					+ longitude);
            swg.positionUpdated();
		} else {
            System.out.println("Coord not set"); 
        }
	}

	/**
	 * A state change, such as the provider going out of service, is only logged. The stored
	 * position stays as it was.
	 */
	public void providerStateChanged(LocationProvider provider, int newState) {
		System.out.println("State changed [" + newState + "]");
	}

}
