package javax.microedition.location;

/**
 * Stand-in for JSR-179 (Location API): one fix.
 */
public class Location {

	private Coordinates coordinates;

	Location(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public Coordinates getQualifiedCoordinates() {
		return coordinates;
	}
}
