/*
 * Opens GPS from Firenze's menu with no positions file or receiver, so after GPS_NOT_FOUND the
 * simulator supplies positions. The first fix must be within 0.001 of 43.7696, 11.2558, and the
 * latitude must change within three seconds.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import language.Lang;

public class SimulatorSourceTest extends MidletTestCase {

	@Test
	public void withoutAnySourceGpsSimulatesAroundTheSettlement() throws Exception {
		mainMenu("Firenze");
		choose(-2); // GPS
		expectAlert(Lang.GPS_NOT_FOUND);
		Form form = (Form) waitFor(Form.class, "GPS");
		awaitText(form, 2, "GPS OK");
		StringItem lat = (StringItem) form.get(0);
		String first = lat.getText();
		assertEquals(43.7696, Float.parseFloat(first), 0.001);
		assertEquals(11.2558, Float.parseFloat(((StringItem) form.get(1)).getText()), 0.001);
		for (int i = 0; i < 30 && first.equals(lat.getText()); i++)
			Thread.sleep(100);
		assertNotEquals(first, lat.getText());
	}
}
