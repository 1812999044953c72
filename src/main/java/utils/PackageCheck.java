package utils;

/**
 * Class to check if the Bluetooth or the Location Package is available on the device (APIs)
 *
 */
public class PackageCheck {

    /**
     * Method that test the presence of BlueTooth API
     * @return true if the Bluetooth API is available, false otherwise
     */
    public static boolean isBluetoothEnabled() {
        try{
            // A missing optional API makes the class lookup throw, which is reported as false.
            Class.forName("javax.bluetooth.DiscoveryAgent");
            return true;
        }catch(Exception e) {
            return false;
        }
    }

    /**
     * Method that test the presence of Location API (GPS localization)
     * @return true if the Location API is available, false otherwise
     */
     public static boolean isLocationEnabled(){
         try{
            // Same probe, using a class from the location package.
            Class.forName("javax.microedition.location.LocationProvider");
            return true;
         }catch(Exception e) {
            return false;
         }
     }
}
