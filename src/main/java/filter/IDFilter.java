package filter;

import data.BrowseableElement;

import java.util.Vector;

/**
 * Class for filtering POIs by their ID.
 */
public class IDFilter {
    /**
     * Filters by a given ID.
     * @param id - The ID.
     * @param v - The vector of POIs to filter.
     * @return The filtered POI.
     */
    public static BrowseableElement filter(long id, Vector v) {
        System.out.println("Filtering ID: " + String.valueOf(id));
        BrowseableElement el;
        // Returns the first element with this id, or null when none matches or v is empty.
        for (int i=0; i < v.size(); i++) {
            el = (BrowseableElement)v.elementAt(i);
            if (el.getId() == id) {
                return el;
            }
        }
        return null;
    }
}
