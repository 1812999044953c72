package filter;

import data.BrowseableElement;

import java.util.Vector;

/**
 * Class for filtering POIs by category.
 */
public class CategoryFilter {
    /**
     * Filters by a given category.
     * @param c - The category.
     * @param v - The vector of POIs to filter.
     * @return The filtered Vector.
     */
    public static Vector filter(int c, Vector v) {
        System.out.println("Filtering category: " + String.valueOf(c));
        // Returns a new Vector in input order and leaves v unchanged. Matching is exact equality,
        // and an empty v gives an empty result.
        Vector r = new Vector();
        BrowseableElement el;
        for(int i = 0; i < v.size(); i++) {
            el = (BrowseableElement)v.elementAt(i);
            if (el.getCategory() == c) {
                r.addElement(el);
            }
        }
        return r;
    }    
}
