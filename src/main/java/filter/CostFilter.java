package filter;

import data.BrowseableElement;

import java.util.Vector;

/**
 * Class for filtering POIs by their price.
 */
public class CostFilter {
    /**
     * Filters by a given price range.
     * @param min - Minimum Price.
     * @param max - Maximum Price.
     * @param v - Vector of POIs to filter.
     * @return The filtered Vector.
     */
    public static Vector filter(float min, float max, Vector v) {
        Vector r = new Vector();
        BrowseableElement el;
        float cost;
        String c;
        for (int i=0; i<v.size(); i++) {
            el = (BrowseableElement)v.elementAt(i);
            c = el.getMedium_cost();
            // A missing cost becomes -1, so such an element passes only when min is -1 or lower.
            if (c == null || c.length() == 0) cost = -1;
            else {
                c = c.replace('€', ' ');
                c = c.trim();
                // Text that is still not numeric after the euro sign is removed throws
                // NumberFormatException out of the filter.
                cost = Float.valueOf(c).floatValue();
            }
            // Both bounds are inclusive.
            if (min <= cost && cost <= max) r.addElement(el);
        }
        return r;
    }
}
