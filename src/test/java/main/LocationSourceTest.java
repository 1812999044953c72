/*
 * Writes two coordinate pairs to a temporary file and names it in location.positions. Opens GPS
 * from Milano's menu and expects the form to show each pair in order, then GPS OK.
 */
package main;

import java.io.File;
import java.io.FileWriter;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class LocationSourceTest extends MidletTestCase {

	@Test
	public void gpsShowsEachPositionOfTheLocationApi() throws Exception {
		File positions = File.createTempFile("positions", ".txt");
		positions.deleteOnExit();
		FileWriter out = new FileWriter(positions);
		out.write("45.5,9.25\n45.25,9.5\n");
		out.close();
		// Must be set before GPS is chosen, because the provider reads the property when
		// getInstance is called.
		System.setProperty("location.positions", positions.getPath());
		mainMenu("Milano");
		choose(-2); // GPS
		Form form = (Form) waitFor(Form.class, "GPS");
		awaitText(form, 0, "45.5");
		awaitText(form, 1, "9.25");
		awaitText(form, 0, "45.25");
		awaitText(form, 1, "9.5");
		awaitText(form, 2, "GPS OK");
	}
}
