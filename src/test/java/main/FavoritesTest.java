package main;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;

import language.Lang;
import language.LangAlert;

/**
 * Checks the itinerary screen from start to end: the empty alert, adding three elements, moving
 * and removing them with selection tracking, and keeping them across a restart of the MIDlet.
 */
public class FavoritesTest extends MidletTestCase {

	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

	/** From the CULTURE menu: opens a subcategory and adds its element to the favorites. */
	static void addFavorite(int side, String name) throws Exception {
		choose(side);
		waitFor(List.class, Lang.ELEMENT_LIST);
		select(name);
		waitFor(Form.class, "CULTURE");
		command(Lang.ADD_TO_ITINERARY);
		expectAlert(Lang.ELEMENT_ADDED);
		command(Lang.BACK);
		waitFor(List.class, Lang.ELEMENT_LIST);
	}

	/**
	 * Row texts joined by ';' and followed by the selected index, for example "Pantheon;Musei
	 * Capitolini;0".
	 */
	private static String names(List list) {
		String names = "";
		for (int i = 0; i < list.size(); i++)
			names += list.getString(i) + ";";
		return names + list.getSelectedIndex();
	}

	@Test
	public void favoritesAreAddedMovedRemovedAndKept() throws Exception {
		mainMenu("Roma");
		// No receiver is available here, so the GPS start ends in the not-found alert.
		choose(DOWN); // GPS
		expectAlert(Lang.GPS_NOT_FOUND);
		command(Lang.ITINERARY);
		expectAlert(LangAlert.ITINERARY_EMPTY);
		command(Lang.BACK);

		waitFor(Canvas.class, null);
		choose(RIGHT); // BROWSE
		choose(RIGHT); // CULTURE
		addFavorite(UP, "Musei Capitolini");
		// Browsing lists carry back, which returns to the canvas for the next subcategory.
		command(Lang.BACK);
		waitFor(Canvas.class, null);
		addFavorite(LEFT, "Colosseo");
		command(Lang.BACK);
		waitFor(Canvas.class, null);
		addFavorite(RIGHT, "Pantheon");
		command(Lang.HOME);
		waitFor(Canvas.class, null);
		choose(DOWN);
		waitFor(Form.class, "GPS");
		command(Lang.ITINERARY);
		List list = (List) waitFor(List.class, Lang.ITINERARY);
		assertEquals("Musei Capitolini;Colosseo;Pantheon;0", names(list));
		command(Lang.MOVE_UP);
		expectAlert(Lang.UNABLE_MOVE_UP);
		// From row 0, down swaps rows 0 and 1, and the selection follows to row 1.
		command(Lang.MOVE_DOWN);
		assertEquals("Colosseo;Musei Capitolini;Pantheon;1", names(list));
		command(Lang.MOVE_DOWN);
		// The first down reaches the last row (2); the second one alerts and leaves the order as
		// it is.
		command(Lang.MOVE_DOWN);
		expectAlert(Lang.UNABLE_MOVE_DOWN);
		assertEquals("Colosseo;Pantheon;Musei Capitolini;2", names(list));
		list.setSelectedIndex(0, true);
		// Removing row 0 keeps the selection at 0.
		command(Lang.REMOVE);
		assertEquals("Pantheon;Musei Capitolini;0", names(list));
		command(Lang.BACK);
		waitFor(Form.class, "GPS");

		// A new startApp builds a new itinerary from the record store, so the order left by the
		// moves and the removal comes back.
		midlet.destroyApp(true);
		midlet.startApp();
		mainMenu("Roma");
		choose(DOWN);
		waitFor(Form.class, "GPS");
		command(Lang.ITINERARY);
		assertEquals("Pantheon;Musei Capitolini;0", names((List) waitFor(List.class, Lang.ITINERARY)));
	}
}
