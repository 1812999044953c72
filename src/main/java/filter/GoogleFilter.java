package filter;

import data.BrowseableElement;

import java.util.Vector;

/**
 * Class for filtering POIs by keyword, description or name.
 */
public class GoogleFilter {
    /**
     * Filters by a keyword, description or name.
     * @param n - The keyword, description or name.
     * @param v - The vector of POIs to filter.
     * @return The filtered Vector.
     */
    public static Vector filter(String n, Vector v) {
        Vector r = new Vector();
        BrowseableElement el;
        for (int i=0; i < v.size(); i++) {
            el = (BrowseableElement)v.elementAt(i);
            // Keywords are tried first, then description, then name. The else-if chain adds each
            // element at most once even when several fields match. All checks ignore case.
            if (el.getKeywords().toLowerCase().indexOf(n.toLowerCase()) >= 0) {
                r.addElement(el);
            } else if (el.getDescription().toLowerCase().indexOf(n.toLowerCase()) >= 0) {
                r.addElement(el);
            } else if (el.getName().toLowerCase().indexOf(n.toLowerCase()) >= 0) {
                r.addElement(el);
            }
        }
        return r;
    }
}
