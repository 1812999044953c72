package ui;

import data.Categories;
import data.Subcategory0;
import data.Subcategory1;
import data.Subcategory2;
import data.Subcategory3;

import main.SmartWorldGuide;

public class SubcategoryCanvasFactory {

	private SmartWorldGuide myMidlet=null;
	private int prevCategory=-1;
	private int prevPage=-1;

	public SubcategoryCanvasFactory(SmartWorldGuide midlet) {
		this.myMidlet=midlet;
	}

	public CommandCanvas createCanvas (int category) {
		prevCategory=category;
		// CULTURA and BENESSERE_E_DIVERTIMENTO map crosswise to Subcategory3 and Subcategory2.
		// getCommandCanvasString must keep the same mapping.
		switch (category){
			case Categories.FOOD_AND_RESTAURANT:return createCanvas(Subcategory0.CAT);

			case Categories.SHOPPING:return createCanvas(Subcategory1.CAT);

			case Categories.CULTURA:return createCanvas(Subcategory3.CAT);

			case Categories.BENESSERE_E_DIVERTIMENTO:return createCanvas(Subcategory2.CAT);
			
			// Any other category gives null, but prevCategory is still updated.
			default: System.out.println("No valid category");return null;
		}
	}


	
	/**
	 * Only the first four entries are used; a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public CommandCanvas createCanvas(int[] subCategories){
		return new CommandCanvas(
				subCategories[0],
				subCategories[1],
				subCategories[2],
				subCategories[3],
				myMidlet);
	}
	
	public int[] getCommandCanvasString (int category) {
		prevCategory=category;
		switch (category){
			case Categories.FOOD_AND_RESTAURANT: return Subcategory0.CAT;
			case Categories.SHOPPING: return Subcategory1.CAT;
			case Categories.CULTURA: return Subcategory3.CAT;
			case Categories.BENESSERE_E_DIVERTIMENTO: return Subcategory2.CAT;
			
			default: System.out.println("No valid category");return null;
		}
	}

	/**
	 * Creates a the Canvas with the visualization of the
	 * subcategories of the previous page
	 * @return previous page subcategory
	 */
	public CommandCanvas backPage() {
		// Rebuilds from the last category passed in. Before any such call, prevCategory is -1 and
		// this returns null.
		System.out.println("Creating canvas: "+prevCategory+" - "+(prevPage-1));
		return createCanvas(prevCategory);
	}

	/**
	 * @return the prevPage
	 */
	public int getPrevPage() {
		return prevPage;
	}

	/**
	 * @return the prevCategory
	 */
	public int getPrevCategory() {
		return prevCategory;
	}
	
}
