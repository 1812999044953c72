package javax.microedition.location;

/**
 * Stand-in for JSR-179 (Location API), which no registry serves: see LocationProvider. Its one
 * provider meets any criteria, so the settings are not kept.
 */
public class Criteria {

	public static final int NO_REQUIREMENT = 0;

	public void setCostAllowed(boolean costAllowed) {
	}

	public void setPreferredPowerConsumption(int level) {
	}
}
