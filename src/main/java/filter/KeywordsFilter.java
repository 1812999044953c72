package filter;

import data.BrowseableElement;

import java.util.Vector;

/**
 * Class for filtering POIs by keyword.
 */
public class KeywordsFilter {
    /**
     * Filters by a keyword.
     * @param t - The Keyword.
     * @param v - The vector of POIs to filter.
     * @return The filtered Vector.
     */
    public static Vector filter(String t, Vector v) {
        Vector r = new Vector();
        BrowseableElement el;
        for (int i=0; i < v.size(); i++) {
            el = (BrowseableElement)v.elementAt(i);
            // Case-insensitive substring match, so "art" also matches "party". An empty t keeps
            // every element.
            if (el.getKeywords().toLowerCase().indexOf(t.toLowerCase()) >= 0) {
                r.addElement(el);
            }
        }
        return r;
    }     
}
