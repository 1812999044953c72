/*
 * Serves NMEA sentences from an emulated Bluetooth receiver in this JVM and picks it as the GPS
 * device. Expects the form to show each sentence without its "$" and checksum, and the decimal
 * degrees parsed from it.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Form;

import org.junit.Test;

import language.Lang;
import receiver.GPSReceiver;

public class ReceiverSourceTest extends MidletTestCase {

	@Test
	public void gpsReadsTheReceiverThatTheUserChooses() throws Exception {
		final Vector sentences = new Vector();
		// The receiver sends one line a second, so four RMC copies keep data flowing until the
		// alert has passed and the GGA line arrives.
		for (int i = 0; i < 4; i++) // while the MIDlet shows its alert
			sentences.addElement("$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A");
		sentences.addElement("$GPGGA,123520,4124.896,S,00210.500,W,1,08,0.9,545.4,M,46.9,M,,*54");
		chooseFirstBluetoothDevice(() -> {
			GPSReceiver.serve(sentences);
			return null;
		});
		expectAlert(Lang.GPS_CONNECTED);
		Form form = (Form) waitFor(Form.class, "GPS");
		awaitText(form, 3, "RMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W");
		// 4807.038 N is 48 + 7.038/60 = 48.1173 degrees.
		awaitText(form, 0, "48.1173");
		awaitText(form, 1, "11.516666");
		awaitText(form, 3, "GGA,123520,4124.896,S,00210.500,W,1,08,0.9,545.4,M,46.9,M,,");
		// 4124.896 S is -(41 + 24.896/60), about -41.41493, shown as -41.414932.
		awaitText(form, 0, "-41.414932");
		awaitText(form, 1, "-2.175");
	}
}
