/*
 * Exercises search from Roma's main menu. The form is filled, searched, a match is opened and left
 * with BACK, the form is reset, and a search with no match must alert and keep the form.
 * filterChainsItsCriteria calls FilterForm.filter directly on every element found by id.
 * usefulNumbersAreListedAndCalled listens to MicroEmulator's messages for the tel: URLs the MIDlet
 * asks the device to open.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.app.ui.Message;

import data.BrowseableElement;
import language.Lang;
import ui.CommandCanvas;
import ui.FilterForm;

public class SearchTest extends MidletTestCase {

	/** Sets FilterForm's fields: text, settlement, costs, category, subcategory (choice indices, 0 for none). */
	private static void fill(FilterForm form, String text, int settlement, String min, String max, int cat, int sub) {
		((TextField) form.get(0)).setString(text);
		((ChoiceGroup) form.get(1)).setSelectedIndex(settlement, true);
		((TextField) form.get(2)).setString(min);
		((TextField) form.get(3)).setString(max);
		((ChoiceGroup) form.get(4)).setSelectedIndex(cat, true);
		((ChoiceGroup) form.get(5)).setSelectedIndex(sub, true);
	}

	/**
	 * Each name is followed by ';' and filter's order is kept, so an empty Vector gives "" and the
	 * assertions also check order.
	 */
	private static String names(Vector elements) {
		StringBuffer names = new StringBuffer();
		for (int i = 0; i < elements.size(); i++)
			names.append(((BrowseableElement) elements.elementAt(i)).getName()).append(';');
		return names.toString();
	}

	@Test
	public void searchShowsTheMatchesAndTheirPages() throws Exception {
		CommandCanvas menu = mainMenu("Roma");
		choose(-1); // SEARCH
		FilterForm form = (FilterForm) waitFor(Form.class, Lang.SEARCH);
		// Text CENTRE, settlement choice 1, no minimum, maximum 20 and no category or subcategory
		// should give three matches.
		fill(form, "CENTRE", 1, "", "20", 0, 0);
		command(Lang.SEARCH);
		List found = (List) waitFor(List.class, Lang.FILTERED_ELEMENT_LIST);
		assertEquals(3, found.size());
		select("Colosseo");
		waitFor(Form.class, "CULTURE");
		command(Lang.BACK);
		// assertSame shows BACK returns to the very List built by the search, not a rebuilt one.
		assertSame(found, waitFor(List.class, Lang.FILTERED_ELEMENT_LIST));
		command(Lang.HOME);
		assertSame(menu, waitFor(Canvas.class, null));

		choose(-1);
		// The menu reopens the same FilterForm, still holding the earlier criteria until RESET.
		assertSame(form, waitFor(Form.class, Lang.SEARCH));
		// RESET must clear the text and maximum and put the settlement choice back to index 0.
		command(Lang.RESET);
		assertEquals("", ((TextField) form.get(0)).getString());
		assertEquals(0, ((ChoiceGroup) form.get(1)).getSelectedIndex());
		assertEquals("", ((TextField) form.get(3)).getString());
		((TextField) form.get(0)).setString("nowhere");
		command(Lang.SEARCH);
		expectAlert(Lang.NO_ELEMENT_FOUND);
		// After the alert the form is current again, not a list.
		assertSame(form, host.getCurrent());
		command(Lang.HOME);
		assertSame(menu, waitFor(Canvas.class, null));
	}

	@Test
	public void filterChainsItsCriteria() throws Exception {
		mainMenu("Roma");
		FilterForm form = new FilterForm();
		Vector all = new Vector();
		// Collects elements by consecutive ids from 1 until getElementById returns null. Roma's
		// data must give 13.
		for (long id = 1; midlet.getElementById(id) != null; id++)
			all.addElement(midlet.getElementById(id));
		assertEquals(13, all.size());

		// A cost range of 20 to 30 alone gives four elements.
		fill(form, "", 0, "20", "30", 0, 0);
		assertEquals("Trattoria da Enzo;Enoteca Trastevere;Teatro Argentina;Galleria degli Uffizi;", names(form.filter(all)));
		// A minimum of 100 with no maximum gives three elements.
		fill(form, "", 0, "100", "", 0, 0);
		assertEquals("Hotel Forum;Boutique Condotti;Sartoria Milanese;", names(form.filter(all)));
		fill(form, "", 0, "", "", 3, 0);
		assertEquals("Musei Capitolini;Colosseo;Pantheon;Galleria degli Uffizi;", names(form.filter(all)));
		fill(form, "", 0, "", "", 0, 5);
		assertEquals("Boutique Condotti;Sartoria Milanese;", names(form.filter(all)));
		// Text, settlement, category and subcategory together narrow the result to one element.
		fill(form, "art", 3, "", "", 3, 13);
		assertEquals("Galleria degli Uffizi;", names(form.filter(all)));
		// reset and resetUI together clear every criterion, so filter returns all 13 elements
		// again.
		form.reset();
		form.resetUI();
		assertEquals(13, form.filter(all).size());
	}

	@Test
	public void usefulNumbersAreListedAndCalled() throws Exception {
		final Vector messages = new Vector();
		// Records the text of every MicroEmulator message, including the URL requests that calls
		// produce.
		Message.addListener((level, title, text, throwable) -> messages.addElement(text));
		CommandCanvas menu = mainMenu("Roma");
		choose(-3); // USEFUL NUMBERS
		List numbers = (List) waitFor(List.class, Lang.USEFUL_NUMBERS);
		assertEquals(5, numbers.size());
		for (int i = 0; i < numbers.size(); i++)
			assertNotNull(numbers.getImage(i));
		// Selecting Police and then CALL on index 4 should each request one tel: URL, hence the
		// wait for two messages below.
		select("Police");
		numbers.setSelectedIndex(4, true);
		command(Lang.CALL);
		for (int i = 0; i < 50 && messages.size() < 2; i++)
			Thread.sleep(100);
		assertTrue(messages.contains("MIDlet requests that the device handle the following URL: tel:113"));
		assertTrue(messages.contains("MIDlet requests that the device handle the following URL: tel:060609"));
		command(Lang.BACK);
		assertSame(menu, waitFor(Canvas.class, null));
	}
}
