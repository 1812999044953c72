package javax.microedition.location;

/**
 * Stand-in for JSR-179 (Location API): a point in degrees.
 */
public class Coordinates {

	private double latitude;
	private double longitude;

	public Coordinates(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
