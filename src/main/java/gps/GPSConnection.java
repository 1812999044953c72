package gps;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.bluetooth.DeviceClass;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.DiscoveryListener;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.SmartWorldGuide;

/**
 * GPSConnection handles the connection reading from the GPS and perform the search of Bluetooth devices.
 */
public class GPSConnection extends Thread implements DiscoveryListener {
	
	//Service UUIDs to search for
    private UUID[] uuidSet;
	//L2CAP protocol
    private UUID L2CAP_UUID = new UUID(0x0100); 
	//local Bluetooth device for the MIDlet
    private LocalDevice localDevice;
	//Discovery agent
    private DiscoveryAgent discoveryAgent;	
	//number of discovered Bluetooth devices
    private int numDevices = 0;
    /**
     * Set by servicesDiscovered. connectGPS needs it before it can open the stream.
     */
    private String serviceUrl = null;
	
	//Timeout thread
	private TimeOutThread timeoutT = null;
	
	//List of names of the discovered devices
    private Vector labels = new Vector();
	//List of devices themselves
    private Vector remoteDevices = new Vector();
	//The Bluetooth device communicating currently with the Mobile Information Device
    private StreamConnection connection = null;
	//Input stream of the Bluetooth connection
    private InputStream reader  = null;

    private SmartWorldGuide myMidlet = null;

	
	/**
	* Prepares the UUID set for the service search and the timeout thread
	* for the device inquiry.
	*/
    public GPSConnection() {
	    uuidSet = new UUID[1];
        uuidSet[0] = L2CAP_UUID;
		// A Thread can be started only once, so this timeout covers a single inquiry per instance.
		timeoutT = new TimeOutThread(this);
    }
    
	/**
	* Sets a callback to the MIDP.
	*
	* @param c Callback address for the caller (MIDP).
	*/
    public void setCallback(SmartWorldGuide c) {
        myMidlet = c;
    }
	
	/**
	* Starts an inquiry to discover the surrounding Bluetooth devices.
	*/
    public void inquiryDevice() {
        System.out.println("Inquiry device.");
        // Any failure to reach the Bluetooth stack or to start the inquiry is reported to the
        // MIDlet as not connected.
        try {
            // Get access to the Bluetooth Subsystem
            localDevice = LocalDevice.getLocalDevice();
            // Get the DiscoveryAgent for the Bluetooth stack
            discoveryAgent = localDevice.getDiscoveryAgent();
            // Start an Inquiry
            discoveryAgent.startInquiry(DiscoveryAgent.GIAC,this);
			//Start Timeout thread
			timeoutT.start();
        } catch (Exception e) {
            e.printStackTrace();
            myMidlet.setGPSConnected(false);
        }
    }

	/**
	* Adds each discovered device in the Vector labels and remoteDevices.
	*
	* @param btDevice The discovered Bluetooth device.
	* @param cod  {@link javax.bluetooth.DeviceClass Device Class}
	* of the discovered device.
	*/
     public void deviceDiscovered(RemoteDevice btDevice, DeviceClass cod) {
        System.out.println("DeviceDiscovered.");
        // labels and remoteDevices are filled in the same order, so one index names the same
        // device in both. If the name lookup throws, the device is skipped and the MIDlet is told
        // the GPS is not connected.
        try {
            // Store the name of the detected device
            labels.addElement(btDevice.getFriendlyName(false));
            remoteDevices.addElement(btDevice);
            // increm number of devices
            numDevices++;
        } catch (Exception e) {
            e.printStackTrace();
            myMidlet.setGPSConnected(false);
        }
    }
    
	/**
	* Sends the Vector of discovered devices back to the caller (MIDlet).
	* If the inquiry was not successfull the parent is notified with the
	* boolean value 'false'.
	*
	* @param discType Type of response of the discovery.
	* (for further information see {@link javax.bluetooth.DiscoveryListener#inquiryCompleted DiscoveryListener.inquiryCompleted}).
	* @see javax.bluetooth.RemoteDevice RemoteDevice
	*/
     public void inquiryCompleted(int discType) {
        switch(discType) {
            //Inquiry error response
        case INQUIRY_ERROR:
            myMidlet.setGPSConnected(false);
            break;
        default:
            System.out.println("Inquiry completed.");
			//Stop Timeout Thread
			timeoutT.inquiryResponse();
            // Both completed and terminated inquiries hand over the device list, which may be
            // empty.
            myMidlet.showBTGPSList(remoteDevices);        
            break;
        }
    }
    
    /**
     * Starts a service search on the discovered device at the given index.
     */
    public void startServiceSearch(int id) {
        if (id < 0) {
            myMidlet.setGPSConnected(false);
            return;
        }
        try {
            // An index outside remoteDevices throws inside the try and is reported as not
            // connected.
            RemoteDevice remoteDevice =
                (RemoteDevice) remoteDevices.elementAt(id);
            discoveryAgent.searchServices(null, uuidSet, remoteDevice, this);
        } catch (Exception e) {
            e.printStackTrace(); 
            myMidlet.setGPSConnected(false);
        }
    }  
    

   /**
    * When several records arrive, the URL of the last one is kept. The URL requests neither
    * authentication nor encryption.
    */
   public void servicesDiscovered(int transId,
            ServiceRecord[] servRecord) {
        for (int i = 0; i < servRecord.length; i++) {
            serviceUrl = servRecord[i].getConnectionURL(
                    ServiceRecord.NOAUTHENTICATE_NOENCRYPT,
                    false);
        }
    }   

    /**
     * Called for every outcome, including when no record was found. In that case serviceUrl keeps
     * its earlier value.
     */
    public void serviceSearchCompleted(int transId, int respCode) {
        myMidlet.servicesSearchComplete();
    }
    
	/**
	* Opens up the Bluetooth connection and assigns the input stream.
	*
	*/
    public void connectGPS() {
        try {
            // An open connection is reused, and the MIDlet is still told it is connected. The
            // stream is opened read-only. With no service record serviceUrl is null, and the open
            // fails and is reported as not connected.
            if (connection == null) {
                connection =
                    (StreamConnection) Connector.open(serviceUrl, Connector.READ);
                if (reader == null)
                    reader =
                    connection.openInputStream();
            }
            myMidlet.setGPSConnected(true);
        } catch (Exception e) {
            e.printStackTrace();
            myMidlet.setGPSConnected(false);
            myMidlet.setBuffer(e.getMessage());
        }
    }
    
	/**
	* Closes the Bluetooth connection.
	* 
	*/
    public void closeGPS() {
        // The reader is closed before its connection. If closing the reader fails, the
        // connection is still closed. Both references are dropped anyway so the next connectGPS
        // opens a fresh connection.
        try {
            if (reader != null)
                reader.close();
            if (connection != null) {
                connection.close();
                reader = null;
                connection = null;
            }
        } catch (IOException e) {
            reader = null;
            try {
                if (connection != null)
                    connection.close();
            } catch (IOException e2) {
            }
            connection = null;
        }
    }


	/**
	* Reads NMEA sentences from the GPS stream and passes each one to the MIDlet.
	*/
    public void run() {
    	// buf1 holds the bytes of one read. buf2 collects one sentence, which may span several
    	// reads. p1 is the scan position in buf1 and p2 is the fill level of buf2. connectGPS must
    	// have opened reader before this thread starts.
    	byte[] buf1 = new byte[512];
    	byte[] buf2 = new byte[128];
    	int p1 = 0, p2 = 0, len1 = 0;
        int bytesReceived = 0;
        int start1 = 0;
        boolean found_start = false;
        boolean found_end = false;
        StringBuffer sb = new StringBuffer();
    	
        try {
        	while(true) {
            	
        		// A new read happens only after buf1 has been fully scanned and p1 has been reset
        		// to 0.
        		if(p1 == 0)
        		{            
        			// Read bytes from the the stream
        			len1 = reader.read(buf1);
        			// End of stream ends the thread. An IOException ends it too.
        			if(len1 < 0)
        				break;
                    bytesReceived += len1;
        		}        		
                // A sentence carried over from the previous read continues at the start of the new
                // chunk.
                if(found_start)
                	start1 = 0;
                
                char c;
               	// p1 is advanced past the newline before the loop stops, so the copied bytes
               	// include the line end.
               	for(;p1 < len1 && !found_end; p1++) {
               		c = (char)(buf1[p1]);
               		switch(c) {
               		case '$':
               			start1 = p1;
                    	found_start = true;
               			break;
               			
                    case '\n':
						if(found_start) {
							found_end = true;
						}
                        break;
               		}            		
               	}
               	
               	// Bytes before any '$' are discarded together with the rest of the chunk.
               	if(!found_start) {
               		p1 = 0;
               		p2 = 0;
               		found_end = false;
               		continue;
               	}
               	
               	// A sentence that would overflow the 128-byte buf2 is dropped together with its
               	// partial bytes.
               	if(p2 + p1 - start1 > 128) {
            		System.out.println("Error: NMEA string was longer than 128 char, but max should be 82");
            		p1 = 0;
            		p2 = 0;
            		found_start = false;
            		found_end = false;
            		continue;
            	}
               	
               	System.arraycopy(buf1, start1, buf2, p2, p1 - start1);
               	
            	p2 += p1 - start1;
            	
            	// Reaching the end of buf1 triggers the next read.
            	if(p1 == len1)
            		p1 = 0;
               
                if(found_end) {
                    	// Strip the leading "$GP" and the trailing checksum and line end
                    	String nmea = null;
                    	// Drops 3 leading bytes and 5 trailing bytes, which are the "*hh" checksum
                    	// and CR LF. For "$GPGGA,...*47\r\n" the passed text starts at "GGA," and
                    	// ends before "*". Sentences of 8 bytes or fewer are discarded.
                    	if(p2 > 8)
                    		nmea = new String(buf2, 3, p2 - 8);
                    	
                    	p2 = 0;
                    	found_start = false;
                    	found_end = false;
                    	
                    	if(nmea != null)
                    		myMidlet.nmea(nmea);
                }
                
        	}       	

        } catch (IOException e) {
            e.printStackTrace();            
        }
    }
}
