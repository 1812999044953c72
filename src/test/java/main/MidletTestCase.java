package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.intel.bluetooth.EmulatorTestsHelper;

import language.Lang;
import ui.CommandCanvas;

/**
 * Starts SmartWorldGuide in MicroEmulator headless, once for each test class (Surefire forks a new
 * JVM for each), and drives it as the host does: keys, list selections and commands.
 */
public abstract class MidletTestCase {

	protected static SmartWorldGuide midlet;
	protected static DisplayAccess host;

	@BeforeClass
	public static void startMidlet() throws Exception {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "main.SmartWorldGuide" });
		midlet = (SmartWorldGuide) MIDletBridge.getCurrentMIDlet();
		host = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** Waits for a screen of the given class and title (null: any title) to be current. */
	protected static Displayable waitFor(Class type, String title) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			Displayable d = host.getCurrent();
			if (type.isInstance(d) && (title == null || title.equals(d.getTitle())))
				return d;
			Thread.sleep(100);
		}
		fail("no " + type.getName() + " " + title + " but " + host.getCurrent());
		return null;
	}

	/** Waits for an alert, checks its text, and waits for the screen after it. */
	protected static void expectAlert(String text) throws InterruptedException {
		assertEquals(text, ((Alert) waitFor(Alert.class, null)).getString());
		for (int i = 0; i < 100 && host.getCurrent() instanceof Alert; i++)
			Thread.sleep(100);
	}

	/** Waits for the StringItem at index item of form to show text. */
	protected static void awaitText(Form form, int item, String text) throws InterruptedException {
		StringItem shown = (StringItem) form.get(item);
		for (int i = 0; i < 150 && !text.equals(shown.getText()); i++)
			Thread.sleep(100);
		assertEquals(text, shown.getText());
	}

	protected static void command(String label) throws Exception {
		Displayable d = host.getCurrent();
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		Vector commands = (Vector) getCommands.invoke(d);
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			if (c.getLabel().equals(label)) {
				host.commandAction(c, d);
				return;
			}
		}
		fail("no command " + label + " on " + d.getTitle());
	}

	/** Selects the entry with this text on the current IMPLICIT list. */
	protected static void select(String entry) {
		List list = (List) host.getCurrent();
		for (int i = 0; i < list.size(); i++) {
			if (list.getString(i).equals(entry)) {
				list.setSelectedIndex(i, true);
				host.commandAction(List.SELECT_COMMAND, list);
				return;
			}
		}
		fail("no " + entry + " on " + list.getTitle());
	}

	/** Presses and releases a key, and waits until the MIDlet has handled both events. */
	protected static void press(int keyCode) throws InterruptedException {
		host.keyPressed(keyCode);
		host.keyReleased(keyCode);
		CountDownLatch handled = new CountDownLatch(1);
		host.getDisplay().callSerially(handled::countDown);
		handled.await();
	}

	/** Selects a side of the main menu canvas with its arrow key and runs it with FIRE. */
	protected static void choose(int arrowKey) throws InterruptedException {
		press(arrowKey);
		press(-5);
	}

	/**
	 * Starts BlueCove's emulator in this JVM with a remote device that runs device on its own
	 * stack, puts the MIDlet's event thread on a stack of its own too, and from Roma's main menu
	 * chooses GPS and the first device found.
	 */
	protected static void chooseFirstBluetoothDevice(Callable device) throws Exception {
		System.setProperty("bluecove.stack", "emulator");
		EmulatorTestsHelper.startInProcessServer();
		EmulatorTestsHelper.runNewEmulatorStack(() -> call(device));
		host.getDisplay().callSerially(() -> call(() -> {
			EmulatorTestsHelper.useThreadLocalEmulator();
			return null;
		}));
		mainMenu("Roma");
		choose(-2); // GPS
		List devices = (List) waitFor(List.class, Lang.BT_DEVICES);
		select(devices.getString(0));
	}

	private static void call(Callable c) {
		try {
			c.call();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Chooses the settlement if the MIDlet is at its start, and waits for the main menu. */
	protected static CommandCanvas mainMenu(String settlement) throws Exception {
		for (int i = 0; i < 300 && !(host.getCurrent() instanceof Canvas); i++) {
			if (host.getCurrent() != null && "Settlement selection".equals(host.getCurrent().getTitle())) {
				select(settlement);
				break;
			}
			Thread.sleep(100);
		}
		return (CommandCanvas) waitFor(Canvas.class, null);
	}
}
