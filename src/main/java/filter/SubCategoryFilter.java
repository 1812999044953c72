/*
 * Selects the elements of a Vector whose subcategory matches a code, and also accepts three group
 * codes that stand for four member subcategories each. For a group code the method calls itself
 * once per member and joins the results. For any other code it does a single linear scan. The
 * input Vector is never changed, and a new Vector is returned every time.
 */
package filter;

import data.BrowseableElement;
import data.Subcategories;

import java.util.Vector;

/**
 * Class for filtering POIs by subcategory.
 */
public class SubCategoryFilter {
    /**
     * Filters by a given subcategory.
     * Subcategories 4, 5 and 6 group four subcategories each.
     * @param sc - The subcategory.
     * @param v - The vector of POIs to filter.
     * @return The filtered Vector.
     */    
    public static Vector filter(int sc, Vector v) {
        // An element whose own subcategory equals a group code is not returned for that group,
        // because the group cases never compare against the group code itself.
        switch(sc) {
            case Subcategories.MODA:
                Vector v1 = filter(Subcategories.DONNA, v);
                Vector v2 = filter(Subcategories.UOMO, v);
                Vector v3 = filter(Subcategories.BAMBINO, v);
                Vector v4 = filter(Subcategories.PELLETTERIA__ACCESSORI, v);
                // Results are concatenated member by member rather than kept in input order. For
                // example, an input [UOMO element, DONNA element] comes back as [DONNA element,
                // UOMO element].
                Vector r = new Vector();
                for(int i = 0; i < v1.size(); i++) {
                    r.addElement(v1.elementAt(i));
                }
                for(int i = 0; i < v2.size(); i++) {
                    r.addElement(v2.elementAt(i));
                }
                
                for(int i = 0; i < v3.size(); i++) {
                    r.addElement(v3.elementAt(i));
                }
                
                for(int i = 0; i < v4.size(); i++) {
                    r.addElement(v4.elementAt(i));
                }
                return r;
                
            case Subcategories.ARREDAMENTO__DESIGN:
                v1 = filter(Subcategories.DESIGN__MODERNARIATO, v);
                v2 = filter(Subcategories.CONCEPT_STORE, v);
                v3 = filter(Subcategories.GALLERIE, v);
                v4 = filter(Subcategories.ARTICOLI_PER_LA_CASA, v);
                r = new Vector();
                for(int i = 0; i < v1.size(); i++) {
                    r.addElement(v1.elementAt(i));
                }
                for(int i = 0; i < v2.size(); i++) {
                    r.addElement(v2.elementAt(i));
                }
                
                for(int i = 0; i < v3.size(); i++) {
                    r.addElement(v3.elementAt(i));
                }
                
                for(int i = 0; i < v4.size(); i++) {
                    r.addElement(v4.elementAt(i));
                }
                return r;
            case Subcategories.OGGETTISTICA__ACCESSORI:
                v1 = filter(Subcategories.GIOIELLI__OROLOGI, v);
                v2 = filter(Subcategories.PROFUMERIE, v);
                v3 = filter(Subcategories.OTTICA, v);
                v4 = filter(Subcategories.MUSICA_LIBRI__ELETTRONICA, v);
                r = new Vector();
                for(int i = 0; i < v1.size(); i++) {
                    r.addElement(v1.elementAt(i));
                }
                for(int i = 0; i < v2.size(); i++) {
                    r.addElement(v2.elementAt(i));
                }
                
                for(int i = 0; i < v3.size(); i++) {
                    r.addElement(v3.elementAt(i));
                }
                
                for(int i = 0; i < v4.size(); i++) {
                    r.addElement(v4.elementAt(i));
                }
                return r;                
            // A code that matches no element, or an empty input, gives an empty Vector rather than
            // null.
            default:
                r = new Vector();
                BrowseableElement el;
                for(int i = 0; i < v.size(); i++) {
                    el = (BrowseableElement)v.elementAt(i);
                    if(el.getSubcategory() == sc) {
                        r.addElement(el);
                    }
                }
                return r;
        }
    }
}
