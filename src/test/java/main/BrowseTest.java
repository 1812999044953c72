/*
 * Drives the MIDlet through the MidletTestCase helpers, with the four key codes choosing the menu
 * slots. It walks Roma, Browse, Shopping, Fashion and Woman to the one element, checks the
 * browsing and detail forms, backs out step by step to home, and then checks that an empty
 * subcategory only shows an alert over the menu.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import language.Lang;
import ui.CommandCanvas;

public class BrowseTest extends MidletTestCase {

	private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

	@Test
	public void browseToAnElementAndItsDetailsThenHome() throws Exception {
		CommandCanvas menu = mainMenu("Roma");
		choose(RIGHT); // BROWSE
		assertEquals(CommandCanvas.TYPE_CAT, menu.getType());
		choose(LEFT); // SHOPPING
		assertEquals(CommandCanvas.TYPE_SUBCAT, menu.getType());
		choose(UP); // FASHION, which has a second level
		// FASHION has a second level, so the same canvas stays current with new content.
		assertSame(menu, host.getCurrent());
		choose(UP); // WOMAN
		List list = (List) waitFor(List.class, Lang.ELEMENT_LIST);
		assertEquals(1, list.size());
		select("Boutique Condotti");

		// The browsing form is titled with its category name.
		Form page = (Form) waitFor(Form.class, "SHOPPING");
		assertEquals("Boutique Condotti", ((StringItem) page.get(0)).getText());
		assertNotNull(((ImageItem) page.get(1)).getImage());
		assertEquals("Women's fashion from Italian designers", ((StringItem) page.get(2)).getText());
		command(Lang.DETAILS);
		Form details = (Form) waitFor(Form.class, Lang.DETAILS);
		assertEquals("Via dei Condotti 12", ((StringItem) details.get(0)).getText());
		assertEquals("200 €", ((StringItem) details.get(2)).getText());
		assertEquals("41.9053", ((StringItem) details.get(6)).getText());
		command(Lang.BACK);
		assertSame(page, waitFor(Form.class, "SHOPPING"));
		command(Lang.BACK);
		assertSame(list, waitFor(List.class, Lang.ELEMENT_LIST));
		command(Lang.HOME);
		// Home returns the same canvas instance, set back to the command type.
		assertSame(menu, waitFor(Canvas.class, null));
		assertEquals(CommandCanvas.TYPE_CMD, menu.getType());

		choose(RIGHT); // BROWSE
		choose(UP); // FOOD_&_HOTELS
		choose(DOWN); // SERVICES, empty in Roma
		expectAlert(Lang.NO_ELEMENT_FOUND_IN_SUBCATEGORY);
		assertSame(menu, host.getCurrent());
	}
}
