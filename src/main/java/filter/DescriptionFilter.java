package filter;

import data.BrowseableElement;

import java.util.Vector;

/**
 * Class for filtering POIs by their description.
 */
public class DescriptionFilter {
    /**
     * Filters by a given description.
     * @param n - The description.
     * @param v - The vector of POIs to filter.
     * @return The filtered Vector.
     */
    public static Vector filter(String n, Vector v) {
        Vector r = new Vector();
        BrowseableElement el;
        for (int i=0; i < v.size(); i++) {
            el = (BrowseableElement)v.elementAt(i);
            // Case-insensitive substring match. An empty n keeps every element, and n must not be
            // null.
            if (el.getDescription().toLowerCase().indexOf(n.toLowerCase()) >= 0) {
                r.addElement(el);
            }
        }
        return r;
    }
}
