/*
 * Builds a read-only screen for one element. Its title is the element's category name, and below
 * it come the element's name (with underscores shown as spaces) as a button-style item, its image
 * and its description.
 */
package ui;

import data.BrowseableElement;
import data.Categories;

import java.io.IOException;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import language.Lang;

public class BrowsingForm extends Form {
	
	/**
	 * Folder holding the fallback image NA.png, used when the element's own image cannot be
	 * loaded.
	 */
	private final String dir = "/icon";
	/**
	 * Generates the page that shows informations about a category elements
	 * @param el the element of which we show the informations
	 */
	public BrowsingForm(BrowseableElement el) {
		
		// getCategory() indexes Categories.CAT directly, so it must lie within that array or
		// construction fails.
		super(Categories.CAT[el.getCategory()]); 
			
			StringItem title = new StringItem(null, getUnunderscoredString(el.getName()), StringItem.BUTTON);
			Image img = null;
			try {	
				// If this load fails, the code tries NA.png instead. If that also fails, img stays
				// null and the ImageItem is built without a picture.
				img = Image.createImage("/"+el.getImageFile());
			}catch(IOException ex){
				System.out.println("Missing img: "+el.getImageFile());
				try {
					img = Image.createImage(dir+"/"+"NA.png");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				ex.printStackTrace();
			} 
			ImageItem imgItem = new ImageItem(null, img, ImageItem.LAYOUT_CENTER, null);
			StringItem description = new StringItem(Lang.DESCRIPTION, el.getDescription(), StringItem.PLAIN);

			this.append(title);
			this.append(imgItem);
			this.append(description);
	
	}	
	
	private String getUnunderscoredString(String s) {
		return s.replace('_',' ');
	}
}
