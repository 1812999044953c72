package filter;

import data.BrowseableElement;

import java.util.Vector;

/**
 * Class for filtering POIs by settlement.
 */
public class SettlementFilter {
    /**
     * Filters by a given settlement.
     * @param s - The Settlement.
     * @param v - The Vector of POIs to filter.
     * @return The filtered vector.
     */
    public static Vector filter(int s, Vector v) {
        Vector r = new Vector();
        BrowseableElement el;
        System.out.println("SettlementFilter[" + s + "] VSIZE: " + v.size());
        for(int i = 0; i < v.size(); i++) {
            el = (BrowseableElement)v.elementAt(i); 
            // Prints one line per element, so output grows with the size of v.
            System.out.println("E[" + el.getSettlement() + "]-->" + s);
            // Exact match on the settlement number.
            if (el.getSettlement() == s) {
                r.addElement(el);
            }
        }
        return r;
    }
}
