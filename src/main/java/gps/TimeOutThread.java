package gps;

import javax.bluetooth.DiscoveryListener;

/**
 * Class is used to limit the possible time when the inquery search is working up to 30 seconds
 */
public class TimeOutThread extends Thread {
	/**
	 * Duration of the timeout in milliseconds
	 */
	private final int SLEEPTIME = 30000;
	
	private GPSConnection conn = null;
	
	/**
	 *  Flag to indicate that the timeout is still pending. Set by the constructor. Volatile, as
	 *  inquiryResponse clears it from the Bluetooth stack's thread.
	 */
	private volatile boolean flag = false;
	
	public TimeOutThread(GPSConnection c) {
		conn = c;
		// The timeout is pending from construction until inquiryResponse clears it.
		flag = true;
	}
	
	public void run() {
		try {
			System.out.println("Timeout thread started.");
			Thread.sleep(SLEEPTIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// With no response within 30 seconds, the inquiry is reported as failed. An interrupt ends
		// the wait early and still reports the failure if no response has arrived.
		if(flag) {
			conn.inquiryCompleted(DiscoveryListener.INQUIRY_ERROR);
		}
	}
	
	/**
	 * Called from GPSConnection after the inquiry response has been received before
	 * the timeout has expired.
	 */
	public void inquiryResponse() {
		flag = false;
	}

}
