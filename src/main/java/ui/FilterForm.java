/*
 * Collects search criteria (free text, settlement, cost range, category and subcategory) and
 * narrows a Vector of elements with them. itemStateChanged records edits as the user makes them.
 * filter() first calls valorize to re-read every widget, then passes the Vector through one filter
 * class after another, each getting the previous output. A filter is skipped when its criterion is
 * unset (-1, null or empty text, or default cost bounds). name, desc and key have no widget on
 * this form, so only their setters can give them a value.
 */
package ui;

import data.Categories;
import data.Settlements;
import data.Subcategories;

import filter.CategoryFilter;
import filter.CostFilter;
import filter.DescriptionFilter;
import filter.GoogleFilter;
import filter.KeywordsFilter;
import filter.NameFilter;
import filter.SettlementFilter;
import filter.SubCategoryFilter;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

import language.Lang;

public class FilterForm extends Form implements ItemStateListener {

	// GUI elements
	private TextField googleTF;
	private TextField minCostTF;
	private TextField maxCostTF;
	private ChoiceGroup catChoiceGroup;
	private ChoiceGroup subChoiceGroup;
	private ChoiceGroup setChoiceGroup;
	
	// actual values
	private int cat=-1;
	private int sub=-1;
	private int settlement=-1;
	private float mincost=0.0f;
	/**
	 * Together with mincost 0, this default means "no cost limit" and lets filter() skip
	 * CostFilter.
	 */
	private float maxcost=Integer.MAX_VALUE;
	private String google;
	private String name;
	private String desc;
	private String key;
		
	public FilterForm() {
		super(Lang.SEARCH);
				
		googleTF = new TextField(Lang.GOOGLE_FILTER, "", 50, TextField.ANY);
		// MIDP NUMERIC fields accept whole numbers only. Empty text makes Float.valueOf throw, and
		// the catch blocks then restore the default bound.
		minCostTF = new TextField(Lang.MINIMUM_COST, "", 10, TextField.NUMERIC);
		maxCostTF = new TextField(Lang.MAXIMUM_COST, "", 10, TextField.NUMERIC);
		catChoiceGroup = new ChoiceGroup(Lang.CATEGORY, Choice.POPUP);
		subChoiceGroup = new ChoiceGroup(Lang.SUBCATEGORY, Choice.POPUP);
		setChoiceGroup = new ChoiceGroup(Lang.SETTLEMENT, Choice.POPUP);
		
		catChoiceGroup.append(Lang.NOT_SELECTED, null);
		for (int i=0; i<Categories.CAT.length; i++)
			catChoiceGroup.append(Categories.CAT[i], null);
		
		subChoiceGroup.append(Lang.NOT_SELECTED, null);
		for(int i=0;i<Subcategories.S_CAT.length;i++)
			subChoiceGroup.append(Subcategories.S_CAT[i], null);
		setChoiceGroup.append(Lang.NOT_SELECTED, null);
		for (int i=0; i<Settlements.getNames().length; i++)
			setChoiceGroup.append(Settlements.getNames()[i], null);
		
		this.append(googleTF);
		this.append(setChoiceGroup);
		this.append(minCostTF);
		this.append(maxCostTF);
		this.append(catChoiceGroup);
		this.append(subChoiceGroup);
		
		this.setItemStateListener(this);
	}

	public String getGoogle() {
		return google;
	}

	public void setGoogle(String google) {
		this.google = google;
	}

	public int getCat() {
		return cat;
	}

	public void setCat(int cat) {
		this.cat = cat;
	}

	public int getSub() {
		return sub;
	}

	public void setSub(int sub) {
		this.sub = sub;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Applies the filter to the parameter vector, and
	 * returns the new filterd vector.
	 *   
	 */
	public Vector filter(Vector items) {
		
		// valorize overwrites cat, sub, settlement, google and both cost bounds from the widgets.
		// Values given through setCat, setSub or setGoogle are therefore replaced here. name, desc
		// and key are left as they are.
		valorize();
		  Vector v=items;
		  // if user has entered a google search
		  if(google!=null && google.length()>0) {
			  System.out.println("GoogleFiltering: "+this.google);
			  v = GoogleFilter.filter(this.google, v);			  
		  }
		  
		  if (cat!=-1){
			  v = CategoryFilter.filter(cat, v);			  
		  }  
	  
		  if (sub!=-1){
			  v = SubCategoryFilter.filter(sub, v);
		  }

		  if (settlement!=-1){
			  System.out.println("Settlement: "+settlement);
			  v = SettlementFilter.filter(settlement, v);
		  }
		  
		  if(name!=null && name.length()>0) {
			  System.out.println("NAME Adding: "+this.name);
			  v = NameFilter.filter(this.name, v);			  
		  }
		  if(key!=null && key.length()>0) {			  
			  v = KeywordsFilter.filter(this.key, v);			  
		  }
		  if(desc!=null && desc.length()>0) {			  
			  v = DescriptionFilter.filter(this.desc, v);			  
		  }
		  // CostFilter runs when either bound differs from its default. A minimum of 10 with an
		  // empty maximum gives filter(10, Integer.MAX_VALUE).
		  if(mincost!=0.0f || maxcost!=Integer.MAX_VALUE)
			  v = CostFilter.filter(mincost, maxcost, v);
		  
		  return v;
	}

	/**
	 * Clears only the stored values, not the widgets and not name, desc or key. filter() re-reads
	 * the widgets anyway, so resetUI is what actually clears the criteria it will use.
	 */
	public void reset() {
		cat=-1;
		sub=-1;
		settlement=-1;
		google=null;
		maxcost=Integer.MAX_VALUE;
		mincost=0.0f;
	}
	
	public void resetUI() {
		googleTF.setString("");
		minCostTF.setString("");
		maxCostTF.setString("");
		// Selecting index 0 (NOT_SELECTED) makes valorize produce -1 again. In MIDP, changes made
		// by the program do not fire itemStateChanged, so the fields keep their old values until
		// valorize or reset runs.
		catChoiceGroup.setSelectedIndex(0, true);
		setChoiceGroup.setSelectedIndex(0, true);
		subChoiceGroup.setSelectedIndex(0, true);
	}

	public void itemStateChanged(Item item) {

      // Uses the same index-minus-one mapping as valorize, but updates only the one field whose
      // item changed.
      if (item.equals(catChoiceGroup))
       cat = catChoiceGroup.getSelectedIndex()-1;
      else if(item.equals(subChoiceGroup))
       sub = subChoiceGroup.getSelectedIndex()-1;
      else if(item.equals(setChoiceGroup))
       settlement = setChoiceGroup.getSelectedIndex()-1;
      else if(item.equals(googleTF)) {
       google = googleTF.getString();
      }
      else if(item.equals(minCostTF)) {
    	   // Text that does not parse, including empty text, throws NumberFormatException and
    	   // falls back to 0.
    	   try{ mincost = Float.valueOf(minCostTF.getString()).floatValue();}catch(Exception e){mincost=0.0f;}   
           }
      else if(item.equals(maxCostTF)) {
       try{ maxcost = Float.valueOf(maxCostTF.getString()).floatValue();}catch(Exception e){maxcost=Integer.MAX_VALUE;}
      }
     System.out.println("ISC: "+cat+","+sub+",["+settlement+"] ");
          
	} // end ItemStateChanged

	private void valorize() {
		 cat = catChoiceGroup.getSelectedIndex()-1;
	       sub = subChoiceGroup.getSelectedIndex()-1;
	       settlement = setChoiceGroup.getSelectedIndex()-1;
	       google = googleTF.getString();
	       
	       try{ mincost = Float.valueOf(minCostTF.getString()).floatValue();}catch(Exception e){mincost=0.0f;}   
           
	       try{ maxcost = Float.valueOf(maxCostTF.getString()).floatValue();}catch(Exception e){maxcost=Integer.MAX_VALUE;}
	      
	        System.out.println("ISC: "+cat+","+sub+",["+settlement+"] ");
	}
}
