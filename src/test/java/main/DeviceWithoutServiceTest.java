/*
 * Picks the first Bluetooth device found, which is made discoverable for a minute and offers no
 * serial port service, so the GPS start ends in the GPS_NOT_FOUND alert.
 */
package main;

import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;

import org.junit.Test;

import language.Lang;

public class DeviceWithoutServiceTest extends MidletTestCase {

	@Test
	public void choosingADeviceWithoutTheSerialPortServiceSaysNoGpsFound() throws Exception {
		chooseFirstBluetoothDevice(() -> {
			LocalDevice.getLocalDevice().setDiscoverable(DiscoveryAgent.GIAC);
			Thread.sleep(60000);
			return null;
		});
		expectAlert(Lang.GPS_NOT_FOUND);
	}
}
