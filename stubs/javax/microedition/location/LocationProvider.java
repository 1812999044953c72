package javax.microedition.location;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Stand-in for JSR-179 (Location API), which no registry serves. It reads its positions from the
 * text file named by the system property location.positions: latitude and longitude in degrees,
 * separated by a comma, one pair a line. Each getLocation gives the next pair a second later, and
 * the last pair again once the file is used up. With the property unset there is no provider, as
 * on a phone without one.
 */
public class LocationProvider {

	private Vector positions = new Vector();
	private int next = 0;

	private LocationProvider() {
	}

	public static LocationProvider getInstance(Criteria criteria) throws LocationException {
		String file = System.getProperty("location.positions");
		if (file == null)
			throw new LocationException("No location provider");
		LocationProvider provider = new LocationProvider();
		try {
			BufferedReader in = new BufferedReader(new FileReader(file));
			String line;
			while ((line = in.readLine()) != null) {
				int comma = line.indexOf(',');
				if (comma < 0)
					continue;
				provider.positions.addElement(new Coordinates(
						Double.parseDouble(line.substring(0, comma).trim()),
						Double.parseDouble(line.substring(comma + 1).trim())));
			}
			in.close();
		} catch (IOException e) {
			throw new LocationException(e.getMessage());
		}
		if (provider.positions.size() == 0)
			throw new LocationException("No position in " + file);
		return provider;
	}

	public Location getLocation(int timeout) throws LocationException, InterruptedException {
		Thread.sleep(1000);
		Coordinates c = (Coordinates) positions.elementAt(next);
		if (next < positions.size() - 1)
			next++;
		return new Location(c);
	}
}
