/*
 * Second- and third-level subcategories: S_CAT holds display labels and IMG_S_CAT the matching
 * image names, both indexed by the constants 0 to 27. Subcategory0 to Subcategory3 group indices
 * 0–15 into four groups of four under the top-level categories, and Subcategory10 to Subcategory12
 * group indices 16–27 under MODA, ARREDAMENTO__DESIGN and OGGETTISTICA__ACCESSORI. Lookups by
 * label go through getIndex, whose linear search and -1 result feed hasSubcategory(String) and
 * getFatherCategory.
 */
package data;

public class Subcategories
{
	//M sotto-categorie
	public static String[] S_CAT = { "HOTEL_AND_BED&BREAKFAST"
			,"RESTAURANTS_&_TRATTORIE"
			,"WINE_BAR_&_COFEE BAR"
			,"SERVICES"
			,"FASHION"
			,"DECOR_&_DESIGN"
			,"GIFTS_&_ACCESSORIES"
			,"WINE SHOP_&_GASTRONOMY"
			,"THEATERS_&_CINEMAS"
			,"BEAUTY_&_WELLNESS"
			,"GYMS_&_SPORTS"
			,"LOCAL_&_DISCO"
			,"MUSEUMS"
			,"MONUMENTS"
			,"PLACE_OF_WORSHIP"
			,"ARCHAEOLOGICAL_AREAS"
			,"WOMAN"
			,"MAN"
			,"KID"
			,"LEATHER GOODS_&_ACCESSORIES"
			,"DESIGN_&_MODERN"
			,"CONCEPT_STORE"
			,"GALLERIES"
			,"GIFTS_FOR_THE_HOUSE"
			,"JEWELRY_&_WATCHES"
			,"PERFUMERIES"
			,"OPTICS"
			,"MUSIC_BOOKS_&_ELECTRONICS"
				};
	//M sotto-categorie
	public static String[] IMG_S_CAT = { 
		"ALBERGHI_E_BED__BREAKFAST"	
		,"RISTORANTI__TRATTORIE"		
		,"WINE_BAR__CAFFE"			
		,"SERVIZI"					
		,"MODA"							
		,"ARREDAMENTO__DESIGN"			
		,"OGGETTISTICA__ACCESSORI"		
		,"ENOTECHE__GASTRONOMIA"			
		,"TEATRI__CINEMA"				
		,"BELLEZZA__BENESSERE"			
		,"PALESTRE__SPORT"				
		,"LOCALI__DISCOTECHE"			
		,"MUSEI"						
		,"MONUMENTI"					
		,"LUOGHI_DI_CULTO"				
		,"AREE_ARCHEOLOGICHE"			
		,"DONNA"						
		,"UOMO"						
		,"BAMBINO"						
		,"PELLETTERIA__ACCESSORI"		
		,"DESIGN__MODERNARIATO"			
		,"CONCEPT_STORE"				
		,"GALLERIE"					
		,"ARTICOLI_PER_LA_CASA"			
		,"GIOIELLI__OROLOGI"			
		,"PROFUMERIE"					
		,"OTTICA"						
		,"MUSICA_LIBRI__ELETTRONICA"	
		};

	/**
	 * Positions in S_CAT and IMG_S_CAT; each value must match the order of both arrays.
	 */
	public static final short ALBERGHI_E_BED__BREAKFAST = 0;
	public static final short RISTORANTI__TRATTORIE = 1;
	public static final short WINE_BAR__CAFFE = 2; 
	public static final short SERVIZI = 3;
	public static final short MODA = 4;
	public static final short ARREDAMENTO__DESIGN = 5;
	public static final short OGGETTISTICA__ACCESSORI = 6;
	public static final short ENOTECHE__GASTRONOMIA = 7; 
	public static final short TEATRI__CINEMA = 8;
	public static final short BELLEZZA__BENESSERE = 9;
	public static final short PALESTRE__SPORT = 10;
	public static final short LOCALI__DISCOTECHE = 11; 
	public static final short MUSEI = 12;
	public static final short MONUMENTI = 13;
	public static final short LUOGHI_DI_CULTO = 14;
	public static final short AREE_ARCHEOLOGICHE = 15;
	public static final short DONNA = 16;
	public static final short UOMO = 17; 
	public static final short BAMBINO = 18;
	public static final short PELLETTERIA__ACCESSORI = 19;
	public static final short DESIGN__MODERNARIATO = 20;
	public static final short CONCEPT_STORE = 21; 
	public static final short GALLERIE = 22;
	public static final short ARTICOLI_PER_LA_CASA = 23;
	public static final short GIOIELLI__OROLOGI = 24; 
	public static final short PROFUMERIE = 25;
	public static final short OTTICA = 26;
	public static final short MUSICA_LIBRI__ELETTRONICA = 27;


	//ritorna l'array di sottocategorie
	public static int[] hasSubcategory(int c)
	{
		// Returns the S_CAT indices one level below c, or null when there are none: MODA (4)
		// yields Subcategory10.CAT, {16, 17, 18, 19}. Any other value, including -1, falls through
		// to null.
		switch (c)
		{
		case MODA:
			 return Subcategory10.CAT;
		case ARREDAMENTO__DESIGN:
			return Subcategory11.CAT; 
		case OGGETTISTICA__ACCESSORI:
			return Subcategory12.CAT; 
			
		}
		return null;

	}  

	
	public static int[] hasSubcategory(String val)
	{
		// An unknown label gives -1, which hasSubcategory(int) maps to null.
		int index = getIndex(val);
		
		return 
		hasSubcategory(index);

	}
	
	//cerca val e restituisce l'indice in S_CAT
	public static int getIndex(String val)
	{
		// Exact, case-sensitive match; the first matching position wins, e.g. "MAN" returns 17.
		for (int i = 0; i < S_CAT.length; i++)
		{
			if (S_CAT[i].equals(val))
			{
				System.out.println("Returning ["+i+"]");
				return i; 
			}
				
		}
		System.out.println("Returning -1");
		return -1;

	}
	
	//passo un es. RESTAURANTS_&_TRATTORIE
	//ritorna l'index di Categories corrispondente
	public static int getFatherCategory(String el)
	{
		int pIndex = getIndex(el);
		
		// Maps the label's S_CAT position to a Categories constant: "RESTAURANTS_&_TRATTORIE" is
		// 1, giving FOOD_AND_RESTAURANT (0). An unknown label's -1 matches no case and returns -1.
		switch (pIndex)
		{
		
		
		case ALBERGHI_E_BED__BREAKFAST:
			return Categories.FOOD_AND_RESTAURANT;
		case RISTORANTI__TRATTORIE:
			return Categories.FOOD_AND_RESTAURANT;		
		case WINE_BAR__CAFFE:
			return Categories.FOOD_AND_RESTAURANT;
		case SERVIZI:
			return Categories.FOOD_AND_RESTAURANT;
		
		case MODA:
			return Categories.SHOPPING;
		case ARREDAMENTO__DESIGN:
			return Categories.SHOPPING;
		case OGGETTISTICA__ACCESSORI:
			return Categories.SHOPPING;
		case ENOTECHE__GASTRONOMIA:
			return Categories.SHOPPING;
		
		case TEATRI__CINEMA:
			return Categories.BENESSERE_E_DIVERTIMENTO;
		case BELLEZZA__BENESSERE:
			return Categories.BENESSERE_E_DIVERTIMENTO;
		case PALESTRE__SPORT:
			return Categories.BENESSERE_E_DIVERTIMENTO;
		case LOCALI__DISCOTECHE:
			return Categories.BENESSERE_E_DIVERTIMENTO;
			
		case MUSEI:
			return Categories.CULTURA;
		case MONUMENTI:
			return Categories.CULTURA;
		case LUOGHI_DI_CULTO:
			return Categories.CULTURA;
		case AREE_ARCHEOLOGICHE:
			return Categories.CULTURA;

		// Indices 16 to 27 are the groups under MODA, ARREDAMENTO__DESIGN and
		// OGGETTISTICA__ACCESSORI, so they map to SHOPPING like their parents.
		case DONNA:
			return Categories.SHOPPING;
		case UOMO:
			return Categories.SHOPPING;
		case BAMBINO:
			return Categories.SHOPPING;
		case PELLETTERIA__ACCESSORI:
			return Categories.SHOPPING;
		case DESIGN__MODERNARIATO:
			return Categories.SHOPPING;
		case CONCEPT_STORE:
			return Categories.SHOPPING;
		case GALLERIE:
			return Categories.SHOPPING;
		case ARTICOLI_PER_LA_CASA:
			return Categories.SHOPPING;
		case GIOIELLI__OROLOGI:
			return Categories.SHOPPING;
		case PROFUMERIE:
			return Categories.SHOPPING;
		case OTTICA:
			return Categories.SHOPPING;
		case MUSICA_LIBRI__ELETTRONICA:
			return Categories.SHOPPING;


		
		}
		return -1;
	}

	//ritorna l'indice della sottocategoria che contiene s, -1 se assente
	public static int getSubIndex(String s)
	{	
		// Checks the groups in a fixed order and returns the number of the first group whose CAT
		// contains s, equal to that group's SUB_INDEX: "MAN" is S_CAT 17, found in
		// Subcategory10.CAT, so 10. Each S_CAT index sits in exactly one of these seven groups, so
		// the order does not change the result.
		int[] zeroCat = Subcategory0.CAT;
		for (int i = 0; i < zeroCat.length; i++)
		{
			if (S_CAT[zeroCat[i]].equals(s))
				return 0;
		}
		
		int[] oneCat = Subcategory1.CAT;
		for (int i = 0; i < oneCat.length; i++)
		{
			if (S_CAT[oneCat[i]].equals(s))
				return 1;
		}
		
		int[] twoCat = Subcategory2.CAT;
		for (int i = 0; i < twoCat.length; i++)
		{
			if (S_CAT[twoCat[i]].equals(s))
				return 2;
		}
		
		int[] treeCat = Subcategory3.CAT;
		for (int i = 0; i < treeCat.length; i++)
		{
			if (S_CAT[treeCat[i]].equals(s))
				return 3;
		}
		
		int[] tenCat = Subcategory10.CAT;
		for (int i = 0; i < tenCat.length; i++)
		{
			if (S_CAT[tenCat[i]].equals(s))
				return 10;
		}
		int[] eleCat = Subcategory11.CAT;
		for (int i = 0; i < eleCat.length; i++)
		{
			if (S_CAT[eleCat[i]].equals(s))
				return 11;
		}
		int[] dodCat = Subcategory12.CAT;
		for (int i = 0; i < dodCat.length; i++)
		{
			if (S_CAT[dodCat[i]].equals(s))
				return 12;
		}
		
		// Reached only for a string not in S_CAT, since the seven groups together cover all 28
		// indices.
		return -1;
	}
}
