/*
 * Drives the headless MIDlet from Roma's main menu through CULTURE, adds Colosseo as a favorite,
 * and opens GPS, which falls back to the simulator after the GPS_NOT_FOUND alert. It then sets the
 * favorite as the itinerary destination and checks what the guidance canvas draws. drawnTexts
 * captures a screen's output by passing host.paint a Graphics that records each drawString.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

import org.junit.Test;

import gps.PositionOlder;
import gps.WPGCalculator;
import language.Lang;
import ui.WPGCanvas;

public class GuidanceTest extends MidletTestCase {

	/** The texts that the current screen draws. */
	private static Vector drawnTexts() {
		final Vector texts = new Vector();
		host.paint(new Graphics() {
			public void drawString(String text, int x, int y, int anchor) {
				texts.addElement(text);
			}
		});
		return texts;
	}

	@Test
	public void guidanceShowsTheWayToTheChosenFavoriteAsThePositionMoves() throws Exception {
		mainMenu("Roma");
		choose(FavoritesTest.RIGHT); // BROWSE
		choose(FavoritesTest.RIGHT); // CULTURE
		FavoritesTest.addFavorite(FavoritesTest.LEFT, "Colosseo");
		command(Lang.HOME);
		waitFor(Canvas.class, null);
		choose(FavoritesTest.DOWN); // GPS, on the simulator
		expectAlert(Lang.GPS_NOT_FOUND);
		waitFor(Form.class, "GPS");
		// Polls up to 30 times, 100 ms apart, while getOldLat still returns -999, so the
		// destination is set only after a latitude has been recorded.
		for (int i = 0; i < 30 && PositionOlder.getOldLat() == -999; i++)
			Thread.sleep(100);
		command(Lang.ITINERARY);
		waitFor(List.class, Lang.ITINERARY);
		command(Lang.SET_DESTINATION);
		waitFor(WPGCanvas.class, null);

		Vector texts = drawnTexts();
		assertEquals(4, texts.size());
		assertTrue(texts.contains("Name: Colosseo"));
		assertTrue(texts.contains("Address: Piazza del Colosseo"));
		// The first drawn text is "Angle:" followed by a number, which must be one of the eight
		// values 0 to 7.
		int direction = Integer.parseInt(((String) texts.elementAt(0)).substring("Angle:".length()));
		assertTrue(direction >= 0 && direction <= 7);
		String distance = (String) texts.elementAt(1);
		// The Km text and this expected string both come from calculateDistance divided by 1000,
		// so they agree only while the position has not moved.
		assertEquals("Distance: " + WPGCalculator.calculateDistance() / 1000 + " Km", distance);
		// The distance must be within 6 of 1476, which the text above shows divided by 1000.
		assertEquals(1476, WPGCalculator.calculateDistance(), 6);
		// Repaints up to 50 times, 100 ms apart, until the distance text changes, showing that
		// guidance follows the moving simulated position.
		for (int i = 0; i < 50 && distance.equals(drawnTexts().elementAt(1)); i++)
			Thread.sleep(100);
		assertTrue(!distance.equals(drawnTexts().elementAt(1)));

		command(Lang.BACK);
		waitFor(Form.class, "GPS");
	}
}
