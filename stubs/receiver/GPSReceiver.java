package receiver;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.StreamConnectionNotifier;

/**
 * Stand-in for a Bluetooth GPS receiver, on BlueCove's emulated radio, which this process hosts
 * for the others. It offers a serial port service (btspp) and sends each client that connects the
 * lines of the NMEA file named on the command line, one line a second.
 */
public class GPSReceiver {

	public static void main(String[] args) throws Exception {
		System.setProperty("bluecove.stack", "emulator");
		System.setProperty("bluecove.emu.rmiRegistry", "true");
		Vector lines = new Vector();
		BufferedReader in = new BufferedReader(new FileReader(args[0]));
		String line;
		while ((line = in.readLine()) != null)
			lines.addElement(line);
		in.close();
		serve(lines);
	}

	/**
	 * Serves one client after another, for ever.
	 */
	public static void serve(Vector lines) throws IOException, InterruptedException {
		StreamConnectionNotifier notifier = (StreamConnectionNotifier) Connector.open("btspp://localhost:"
				+ new UUID(0x1101) + ";name=GPS");
		System.out.println("GPS receiver waiting for a client");
		while (true) {
			StreamConnection connection = notifier.acceptAndOpen();
			System.out.println("GPS receiver connected");
			OutputStream out = connection.openOutputStream();
			try {
				for (int i = 0; i < lines.size(); i++) {
					out.write((lines.elementAt(i) + "\r\n").getBytes());
					out.flush();
					Thread.sleep(1000);
				}
			} catch (IOException e) {
				System.out.println("GPS receiver lost its client: " + e.getMessage());
			}
			connection.close();
		}
	}
}
