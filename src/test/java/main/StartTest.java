/*
 * Chooses Milano at start and checks that it is settlement index 1 and the menu is a TYPE_CMD
 * canvas. Pressing FIRE (-5) with no side chosen must raise NO_SELECTED_OPTION and return to the
 * same menu.
 */
package main;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import data.Settlements;
import language.LangAlert;
import ui.CommandCanvas;

public class StartTest extends MidletTestCase {

	@Test
	public void choosingASettlementShowsTheMainMenu() throws Exception {
		CommandCanvas menu = mainMenu("Milano");
		assertEquals(1, Settlements.getSelectedIndex());
		assertEquals(CommandCanvas.TYPE_CMD, menu.getType());
		press(-5);
		expectAlert(LangAlert.NO_SELECTED_OPTION);
		assertEquals(menu, waitFor(Canvas.class, null));
	}
}
