/*
 * Shows the contact and location details of one element. Each value sits in a StringItem labelled
 * from Lang. The items are added in a different order from the one they are built in: address,
 * phone, cost, email, credit card and web site come first, and the coordinates come last.
 */
package ui;

import data.BrowseableElement;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import language.Lang;

public class DetailForm extends Form{
	
	
	
	// informations about the selected element
	private StringItem latString=null;
	private StringItem lngString=null;
	private StringItem phoneString=null;
	private StringItem addressString=null;
	private StringItem costString=null;
	private BrowseableElement element=null;
	private StringItem eMailString=null;
	private StringItem creditCardString=null;
	private StringItem webSiteString=null;
	
	public DetailForm(BrowseableElement b){
		super(Lang.DETAILS);
		
		element=b;					
	    // Only the coordinates are converted with String.valueOf. The other getters are passed
	    // through as returned.
	    latString=new StringItem(Lang.LAT, String.valueOf(element.getLat()),StringItem.PLAIN);
	    lngString=new StringItem(Lang.LNG, String.valueOf(element.getLng()),StringItem.PLAIN);
	    phoneString=new StringItem(Lang.PHONE, element.getPhone(),StringItem.PLAIN);
	    addressString=new StringItem(Lang.ADDRESS, element.getAddress(),StringItem.PLAIN);
	    costString=new StringItem(Lang.MEDIUM_COST, element.getMedium_cost(),StringItem.PLAIN);
	    // HYPERLINK only changes how the email and web site items look; no command or listener is
	    // attached to them here.
	    eMailString=new StringItem(Lang.EMAIL, element.getEmail(),StringItem.HYPERLINK);
	    creditCardString=new StringItem(Lang.CREDIT_CARD, element.getCreditCard(),StringItem.PLAIN);
	    webSiteString=new StringItem(Lang.WEBSITE, element.getWebsite(),StringItem.HYPERLINK);

	    this.append(addressString);
		this.append(phoneString);	
		this.append(costString);
		this.append(eMailString);
		this.append(creditCardString);
		this.append(webSiteString);
	    this.append(latString);
		this.append(lngString);
	    
	
	}
}
