package org.kxml.wap;

/**
 * This is where you should add all tag, start
 * attributes values and end values. Only add 
 * if you have to, or are using modified WML :-)
 */

public class Wml{
	
	/**
	 * All three tables are empty, so no tag, attribute start or attribute value codes are defined
	 * here.
	 */
	public static final String[] tagTable = {
	};
	
	public static final String[] attrStartTable = {
	};
	
	public static final String[] attrValueTable = {
	};										    

}
