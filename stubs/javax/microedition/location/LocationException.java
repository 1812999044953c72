package javax.microedition.location;

/**
 * Stand-in for JSR-179 (Location API).
 */
public class LocationException extends Exception {

	public LocationException(String message) {
		super(message);
	}
}
