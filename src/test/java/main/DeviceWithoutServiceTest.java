package main;

import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.microedition.lcdui.List;

import org.junit.Test;

import language.Lang;

public class DeviceWithoutServiceTest extends MidletTestCase {

	@Test
	public void choosingADeviceWithoutTheSerialPortServiceSaysNoGpsFound() throws Exception {
		startBluetooth(new Runnable() {
			public void run() {
				try {
					LocalDevice.getLocalDevice().setDiscoverable(DiscoveryAgent.GIAC);
					Thread.sleep(60000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mainMenu("Roma");
		choose(-2); // GPS
		List devices = (List) waitFor(List.class, Lang.BT_DIVECES);
		select(devices.getString(0));
		expectAlert(Lang.GPS_NOT_FOUND);
	}
}
