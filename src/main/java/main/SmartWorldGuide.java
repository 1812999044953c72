/*
 * Runs the guide as a MIDlet. startApp reads every point of interest and useful number from
 * '|'-separated resources, builds the stored itinerary and asks for a settlement. The chosen
 * settlement opens a four-slot menu canvas, and executeCommand, getCategory and getSubCategory
 * switch it between commands, categories and subcategories. commandAction routes each command by
 * comparing the Command and the Displayable that raised it with the fields holding the screens, so
 * a screen has to be stored in its field before it is shown. Leaf subcategories and searches end
 * in an element list, then a browsing form, details and the itinerary. For GPS it tries the
 * Location API, then a Bluetooth receiver whose callbacks come back here, then a simulator, and
 * sends positions to the GPS form and the guidance canvas.
 */
package main;

import data.BrowseableElement;
import data.Categories;
import data.Commands;
import data.ItineraryVector;
import data.Settlements;
import data.Subcategories;
import data.UsefulNumber;

import filter.IDFilter;
import filter.SettlementFilter;
import filter.SubCategoryFilter;

import gps.GPSConnection;
import gps.GPSSim;
import gps.LocationProviderConnection;
import gps.NMEAParser;
import gps.PositionOlder;
import gps.WPGCalculator;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

import javax.bluetooth.RemoteDevice;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.location.LocationException;
import javax.microedition.midlet.MIDlet;

import language.Lang;
import language.LangAlert;

import ui.BrowsingForm;
import ui.CommandCanvas;
import ui.DetailForm;
import ui.FilterForm;
import ui.GPSForm;
import ui.SubcategoryCanvasFactory;
import ui.UsefulNumberList;
import ui.WPGCanvas;
import utils.PackageCheck;

/**
 * The MIDlet: loads the data, lets the user choose a settlement and then runs the main menu, a
 * CommandCanvas that is switched between commands, categories and subcategories. Every screen calls
 * back here.
 */
public class SmartWorldGuide extends MIDlet implements CommandListener
{
	private Display display;
	/**
	 * Every BrowseableElement from elements.txt, in file order; searches, browsing and
	 * getElementById all work on this one Vector.
	 */
	private Vector elements;
	/**
	 * Kept in the same order as the rows of numberList, because a selected row index is used
	 * directly as an index here.
	 */
	private Vector usefulNumbers;
	private ItineraryVector itinerary;
	private SubcategoryCanvasFactory factory;

	private List settlementList;
	/**
	 * Created only once a settlement is chosen, so it is null while settlementList is showing; the
	 * home command and the back commands return to this same instance.
	 */
	private CommandCanvas canvas;
	// the list of elements last shown, by browsing or by a search, and its content
	private List elementList;
	/**
	 * Holds the rows of elementList in the same order, so the list's selected index picks the
	 * element.
	 */
	private Vector listedElements;
	/**
	 * The element shown in browsingForm; the details and add commands act on it.
	 */
	private BrowseableElement element;
	private BrowsingForm browsingForm;
	private FilterForm filterForm;
	private UsefulNumberList numberList;
	private GPSForm gpsForm;
	/**
	 * Set only on the Bluetooth path; the device list, servicesSearchComplete and
	 * setGPSConnected(true) use it.
	 */
	private GPSConnection gpsConnection;
	/**
	 * Created on the first failed GPS start and kept afterwards, so later failures only show the
	 * alert.
	 */
	private GPSSim gpsSim;
	private List btList;
	private List itineraryList;
	/**
	 * The last guidance canvas; commandAction recognises it by identity and positionUpdated feeds
	 * it.
	 */
	private WPGCanvas wpgCanvas;

	/**
	 * commandAction tests commands by identity, so each screen must be given these same instances.
	 */
	private final Command exitCommand = new Command(Lang.EXIT, Command.EXIT, 1);
	private final Command backCommand = new Command(Lang.BACK, Command.BACK, 1);
	private final Command homeCommand = new Command(Lang.HOME, Command.SCREEN, 5);
	private final Command detailsCommand = new Command(Lang.DETAILS, Command.SCREEN, 1);
	private final Command addCommand = new Command(Lang.ADD_TO_ITINERARY, Command.SCREEN, 2);
	private final Command searchCommand = new Command(Lang.SEARCH, Command.OK, 1);
	private final Command resetCommand = new Command(Lang.RESET, Command.SCREEN, 2);
	private final Command callCommand = new Command(Lang.CALL, Command.OK, 1);
	private final Command itineraryCommand = new Command(Lang.ITINERARY, Command.SCREEN, 1);
	private final Command upCommand = new Command(Lang.MOVE_UP, Command.SCREEN, 1);
	private final Command downCommand = new Command(Lang.MOVE_DOWN, Command.SCREEN, 2);
	private final Command removeCommand = new Command(Lang.REMOVE, Command.SCREEN, 3);
	private final Command destinationCommand = new Command(Lang.SET_DESTINATION, Command.SCREEN, 4);

	protected void startApp()
	{
		display = Display.getDisplay(this);
		// Settlements must be filled before getNames builds the settlement list below.
		Settlements.init();
		elements = new Vector();
		// readRecords returns whatever it read before an IOException, so a failed read leaves
		// fewer elements without stopping start-up.
		Vector records = readRecords("/elements.txt");
		for (int i = 0; i < records.size(); i++)
			elements.addElement(new BrowseableElement((String[]) records.elementAt(i)));
		usefulNumbers = new Vector();
		records = readRecords("/numbers.txt");
		for (int i = 0; i < records.size(); i++)
			usefulNumbers.addElement(new UsefulNumber((String[]) records.elementAt(i)));
		// resolves the stored ids through getElementById, so the elements come first
		itinerary = new ItineraryVector(this);
		factory = new SubcategoryCanvasFactory(this);

		// Rows follow Settlements.getNames, so the selected row index is the settlement index.
		settlementList = new List(Lang.SETTLEMENT_SELECTION, Choice.IMPLICIT, Settlements.getNames(), null);
		settlementList.addCommand(exitCommand);
		settlementList.setCommandListener(this);
		display.setCurrent(settlementList);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	public void commandAction(Command c, Displayable d)
	{
		// Exit and home are tested before the screen because they sit on several screens: home is
		// on the filter form and on every element list.
		if (c == exitCommand)
		{
			destroyApp(true);
			notifyDestroyed();
		}
		else if (c == homeCommand)
		{
			// Home reuses the one canvas and sets it back to the command type.
			canvas.setType(CommandCanvas.TYPE_CMD);
			canvas.updateCanvas(Commands.SEARCH, Commands.NUMBERS, Commands.BROWSE, Commands.GPS, this);
			display.setCurrent(canvas);
		}
		else if (d == settlementList)
		{
			// The stored settlement index is later read by getSubCategory to filter elements and
			// by setGPSConnected to start the simulator.
			Settlements.setSelectedIndex(settlementList.getSelectedIndex());
			canvas = new CommandCanvas(Commands.SEARCH, Commands.NUMBERS, Commands.BROWSE, Commands.GPS, this);
			// CommandCanvas turns full screen in its first paint, too late for MicroEmulator, which
			// then draws every later paint 22 pixels low and cuts off the label bar.
			canvas.setFullScreenMode(true);
			display.setCurrent(canvas);
		}
		else if (d == elementList)
		{
			// Home was handled earlier, so anything other than back is the list's implicit select
			// command. Lists from a search have no back command.
			if (c == backCommand)
				display.setCurrent(canvas);
			else
				showElement((BrowseableElement) listedElements.elementAt(elementList.getSelectedIndex()));
		}
		else if (d == browsingForm)
		{
			if (c == detailsCommand)
			{
				DetailForm detailForm = new DetailForm(element);
				detailForm.addCommand(backCommand);
				detailForm.setCommandListener(this);
				display.setCurrent(detailForm);
			}
			else if (c == addCommand)
			{
				itinerary.addElement(element);
				alert(Lang.SMART_WORLD_GUIDE, Lang.ELEMENT_ADDED, browsingForm);
			}
			else
				display.setCurrent(elementList);
		}
		else if (d instanceof DetailForm)
			display.setCurrent(browsingForm);
		else if (d == filterForm)
		{
			if (c == searchCommand)
			{
				Vector found = filterForm.filter(elements);
				if (found.size() == 0)
					alert(Lang.WARNING, Lang.NO_ELEMENT_FOUND, filterForm);
				else
					showElementList(Lang.FILTERED_ELEMENT_LIST, found);
			}
			else
			{
				// Home was handled earlier, so the remaining command is reset, which clears both
				// the filter values and the form's fields.
				filterForm.reset();
				filterForm.resetUI();
			}
		}
		else if (d == numberList)
		{
			if (c == backCommand)
				display.setCurrent(canvas);
			else
				call((UsefulNumber) usefulNumbers.elementAt(numberList.getSelectedIndex()));
		}
		else if (d == gpsForm)
		{
			if (c == backCommand)
				display.setCurrent(canvas);
			else
				showItinerary();
		}
		else if (d == btList)
			gpsConnection.startServiceSearch(btList.getSelectedIndex());
		else if (d == itineraryList)
			itineraryAction(c, itineraryList.getSelectedIndex());
		else if (d == wpgCanvas)
			display.setCurrent(gpsForm);
	}

	/**
	 * Runs a main menu command, given by its label in Commands.CMD.
	 */
	public void executeCommand(String command)
	{
		// Labels are matched by equals against Commands.CMD, so command must be one of those
		// strings.
		if (command.equals(Commands.CMD[Commands.SEARCH]))
		{
			// The search form is built once and reused, so its entries stay between searches until
			// reset.
			if (filterForm == null)
			{
				filterForm = new FilterForm();
				filterForm.addCommand(searchCommand);
				filterForm.addCommand(resetCommand);
				filterForm.addCommand(homeCommand);
				filterForm.setCommandListener(this);
			}
			display.setCurrent(filterForm);
		}
		else if (command.equals(Commands.CMD[Commands.NUMBERS]))
		{
			// The number list is rebuilt on each visit, with rows in the order of usefulNumbers.
			numberList = new UsefulNumberList(usefulNumbers);
			numberList.addCommand(callCommand);
			numberList.addCommand(backCommand);
			numberList.setCommandListener(this);
			display.setCurrent(numberList);
		}
		else if (command.equals(Commands.CMD[Commands.BROWSE]))
		{
			// Browsing only changes the content of the canvas already on screen, so no setCurrent
			// is needed.
			canvas.setType(CommandCanvas.TYPE_CAT);
			canvas.updateCanvas(Categories.FOOD_AND_RESTAURANT, Categories.SHOPPING, Categories.CULTURA,
					Categories.BENESSERE_E_DIVERTIMENTO, this);
		}
		else if (command.equals(Commands.CMD[Commands.GPS]))
		{
			// The GPS form and its source are set up once; later visits only show the form again
			// and do not restart the GPS.
			if (gpsForm != null)
			{
				display.setCurrent(gpsForm);
				return;
			}
			gpsForm = new GPSForm();
			gpsForm.addCommand(backCommand);
			gpsForm.addCommand(itineraryCommand);
			gpsForm.setCommandListener(this);
			display.setCurrent(gpsForm);
			// MicroEmulator shows the form through a queued event but an alert at once, so a source
			// that fails at once must wait for the form, or the form hides its alert.
			display.callSerially(new Runnable()
			{
				public void run()
				{
					startGPS();
				}
			});
		}
	}

	/**
	 * Shows the subcategories of the category named name.
	 */
	public void getCategory(String name)
	{
		// name must appear in Categories.CAT, since the search has no end bound; its position is
		// the category index.
		int index = 0;
		while (!Categories.CAT[index].equals(name))
			index++;
		// The factory gives the four subcategory indexes shown in the four slots.
		int[] sub = factory.getCommandCanvasString(index);
		canvas.setType(CommandCanvas.TYPE_SUBCAT);
		canvas.updateCanvas(sub[0], sub[1], sub[2], sub[3], this);
	}

	/**
	 * Shows the next level of the subcategory named name or, for a leaf, its elements in the
	 * chosen settlement.
	 */
	public void getSubCategory(String name)
	{
		// A non-null result is the four indexes of a second level, for example FASHION leading to
		// WOMAN; the canvas stays of type TYPE_SUBCAT and stays current.
		int[] sub = Subcategories.hasSubcategory(name);
		if (sub != null)
		{
			canvas.updateCanvas(sub[0], sub[1], sub[2], sub[3], this);
			return;
		}
		// Subcategory first, then the chosen settlement; as FiltersTest shows, a parent
		// subcategory index also takes in its leaves.
		Vector found = SettlementFilter.filter(Settlements.getSelectedIndex(),
				SubCategoryFilter.filter(Subcategories.getIndex(name), elements));
		if (found.size() == 0)
			alert(Lang.WARNING, Lang.NO_ELEMENT_FOUND_IN_SUBCATEGORY, canvas);
		else
		{
			showElementList(Lang.ELEMENT_LIST, found);
			// Only browsing lists get back, which returns to the canvas.
			elementList.addCommand(backCommand);
		}
	}

	public BrowseableElement getElementById(long id)
	{
		return IDFilter.filter(id, elements);
	}

	/**
	 * Each call replaces both fields, so commandAction no longer matches an older list.
	 */
	private void showElementList(String title, Vector found)
	{
		listedElements = found;
		elementList = new List(title, Choice.IMPLICIT);
		for (int i = 0; i < found.size(); i++)
			elementList.append(((BrowseableElement) found.elementAt(i)).getName(), null);
		elementList.addCommand(homeCommand);
		elementList.setCommandListener(this);
		display.setCurrent(elementList);
	}

	private void showElement(BrowseableElement el)
	{
		element = el;
		browsingForm = new BrowsingForm(el);
		browsingForm.addCommand(detailsCommand);
		browsingForm.addCommand(backCommand);
		browsingForm.addCommand(addCommand);
		browsingForm.setCommandListener(this);
		display.setCurrent(browsingForm);
	}

	private void call(UsefulNumber number)
	{
		try
		{
			// Dials with a tel: URL; a ConnectionNotFoundException is only printed, and the user
			// sees no message.
			platformRequest("tel:" + number.getNumber());
		}
		catch (ConnectionNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Starts the first position source that serves: the Location API, a Bluetooth GPS receiver, or
	 * else the simulator, through setGPSConnected(false).
	 */
	private void startGPS()
	{
		// A LocationException from start falls through to the Bluetooth check, and a started
		// provider ends the method.
		if (PackageCheck.isLocationEnabled())
		{
			try
			{
				new LocationProviderConnection(this).start();
				return;
			}
			catch (LocationException e)
			{
				e.printStackTrace();
			}
		}
		if (PackageCheck.isBluetoothEnabled())
		{
			gpsConnection = new GPSConnection();
			gpsConnection.setCallback(this);
			// The inquiry continues elsewhere; its device list comes back through showBTGPSList.
			gpsConnection.inquiryDevice();
		}
		else
			setGPSConnected(false);
	}

	public void showBTGPSList(Vector devices)
	{
		// No devices found is handled like any other failed start: alert plus simulator.
		if (devices.size() == 0)
		{
			setGPSConnected(false);
			return;
		}
		btList = new List(Lang.BT_DEVICES, Choice.IMPLICIT);
		for (int i = 0; i < devices.size(); i++)
		{
			RemoteDevice device = (RemoteDevice) devices.elementAt(i);
			try
			{
				// Passing false asks for no fresh name query; if the name cannot be read, the
				// address is shown instead.
				btList.append(device.getFriendlyName(false), null);
			}
			catch (IOException e)
			{
				btList.append(device.getBluetoothAddress(), null);
			}
		}
		btList.setCommandListener(this);
		display.setCurrent(btList);
	}

	public void servicesSearchComplete()
	{
		gpsConnection.connectGPS();
	}

	public void setGPSConnected(boolean connected)
	{
		// true is valid only after the Bluetooth path has set gpsConnection.
		if (connected)
		{
			gpsConnection.start();
			alert(Lang.SMART_WORLD_GUIDE, Lang.GPS_CONNECTED, gpsForm);
			return;
		}
		alert(Lang.WARNING, Lang.GPS_NOT_FOUND, gpsForm);
		if (gpsSim == null)
		{
			int s = Settlements.getSelectedIndex();
			// The simulator starts at the chosen settlement's point, with longitude passed before
			// latitude.
			gpsSim = new GPSSim(gpsForm, 1000, Settlements.getLng(s), Settlements.getLat(s), 0);
			gpsSim.start();
		}
	}

	public void setBuffer(String text)
	{
		gpsForm.setBufferString(text);
	}

	/**
	 * Takes one NMEA sentence without its "$GP" and checksum.
	 */
	public void nmea(String sentence)
	{
		gpsForm.setString(sentence);
		if (sentence.startsWith("RMC"))
			NMEAParser.GPRMC(sentence);
		else if (sentence.startsWith("GGA"))
			NMEAParser.GPGGA(sentence);
		positionUpdated();
	}

	public void positionUpdated()
	{
		// Needs gpsForm; the guidance canvas is updated only while it is on screen.
		gpsForm.update(PositionOlder.getLat(), PositionOlder.getLng(), 0);
		if (wpgCanvas != null && display.getCurrent() == wpgCanvas)
			wpgCanvas.updatePosition();
	}

	private void showItinerary()
	{
		// An empty itinerary shows an alert over the GPS form instead of an empty list.
		if (itinerary.size() == 0)
		{
			alert(Lang.WARNING, LangAlert.ITINERARY_EMPTY, gpsForm);
			return;
		}
		itineraryList = new List(Lang.ITINERARY, Choice.IMPLICIT);
		itineraryList.addCommand(upCommand);
		itineraryList.addCommand(downCommand);
		itineraryList.addCommand(removeCommand);
		itineraryList.addCommand(destinationCommand);
		itineraryList.addCommand(backCommand);
		itineraryList.setCommandListener(this);
		fillItinerary(0);
		display.setCurrent(itineraryList);
	}

	/**
	 * Rebuilds every row from the itinerary. The selection is set only for an index in range, so
	 * on an empty itinerary fillItinerary(0) selects nothing.
	 */
	private void fillItinerary(int selected)
	{
		itineraryList.deleteAll();
		for (int i = 0; i < itinerary.size(); i++)
			itineraryList.append(itinerary.elementAt(i).getName(), null);
		if (selected < itinerary.size())
			itineraryList.setSelectedIndex(selected, true);
	}

	/**
	 * i is the list's selected index, -1 when the list is empty. Up then alerts through i <= 0,
	 * and down alerts through size - 1 == -1; remove and destination are guarded by the i < 0
	 * test.
	 */
	private void itineraryAction(Command c, int i)
	{
		if (c == backCommand)
			display.setCurrent(gpsForm);
		else if (c == upCommand)
		{
			if (i <= 0)
				alert(Lang.WARNING, Lang.UNABLE_MOVE_UP, itineraryList);
			else
				swap(i, i - 1);
		}
		else if (c == downCommand)
		{
			if (i == itinerary.size() - 1)
				alert(Lang.WARNING, Lang.UNABLE_MOVE_DOWN, itineraryList);
			else
				swap(i, i + 1);
		}
		else if (i < 0)
			return;
		else if (c == removeCommand)
		{
			itinerary.removeElementAt(i);
			// The selection moves to the row above, or stays at 0: removing row 2 selects row 1,
			// and removing row 0 selects the new row 0.
			fillItinerary(i > 0 ? i - 1 : 0);
		}
		else if (c == destinationCommand)
			guide(itinerary.elementAt(i));
	}

	/**
	 * The selection follows the moved element to j. For example, moving down from row 0 of "Musei
	 * Capitolini;Colosseo;Pantheon" gives "Colosseo;Musei Capitolini;Pantheon" with row 1
	 * selected.
	 */
	private void swap(int i, int j)
	{
		BrowseableElement moved = itinerary.elementAt(i);
		itinerary.setElementAt(itinerary.elementAt(j), i);
		itinerary.setElementAt(moved, j);
		fillItinerary(j);
	}

	private void guide(BrowseableElement destination)
	{
		// The destination is set first because availability depends on it as well as on the last
		// two fixes.
		WPGCalculator.setDestination(destination);
		if (!WPGCalculator.isWPGAvailable())
		{
			alert(Lang.WARNING, Lang.GPS_NOT_FOUND, itineraryList);
			return;
		}
		final WPGCanvas shown = new WPGCanvas(this);
		shown.addCommand(backCommand);
		shown.setCommandListener(this);
		// Stored before it is shown, so that commandAction and positionUpdated recognise it.
		wpgCanvas = shown;
		display.setCurrent(shown);
		// WPGCanvas.run() repaints only while the canvas is current, and the display shows it a
		// little later.
		new Thread()
		{
			public void run()
			{
				// Polls every 100 ms, up to 50 times or about 5 seconds, and then calls run on
				// this thread even if the canvas never became current.
				for (int i = 0; i < 50 && display.getCurrent() != shown; i++)
				{
					try
					{
						Thread.sleep(100);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
				shown.run();
			}
		}.start();
	}

	private void alert(String title, String text, Displayable next)
	{
		Alert alert = new Alert(title, text, null, null);
		// The alert stays 2 seconds and then shows next.
		alert.setTimeout(2000);
		display.setCurrent(alert, next);
	}

	/**
	 * Reads a UTF-8 text resource of one record a line, its fields separated by '|'.
	 * 
	 * @return a Vector of String[]
	 */
	private Vector readRecords(String resource)
	{
		Vector records = new Vector();
		Vector fields = new Vector();
		StringBuffer field = new StringBuffer();
		try
		{
			Reader in = new InputStreamReader(getClass().getResourceAsStream(resource), "UTF-8");
			int c;
			do
			{
				c = in.read();
				if (c == '|')
				{
					fields.addElement(field.toString());
					field.setLength(0);
				}
				else if (c == '\n' || c == -1)
				{
					if (field.length() > 0 || fields.size() > 0)
					{
						fields.addElement(field.toString());
						field.setLength(0);
						String[] record = new String[fields.size()];
						fields.copyInto(record);
						records.addElement(record);
						fields.removeAllElements();
					}
				}
				else if (c != '\r')
					field.append((char) c);
			}
			while (c != -1);
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return records;
	}
}
