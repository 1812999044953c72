/*
 * Loads bundled settlement data in init and serves it by settlement position from parallel static
 * arrays. index.smt gives, per settlement, an int offset into the chars of names.smt; points.smt
 * gives a longitude and latitude float per settlement; init slices the chars into names using
 * consecutive offsets. init must run before any getter, and selectedIndex is a shared selection
 * with -1 meaning none.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class Settlements
{
	private static final String nameFile = "names.smt";
	private static final String pointsFile = "points.smt";
	private static final String indexFile = "index.smt";
	
	private static final int INT_SIZE = 4;
	private static final int CHAR_SIZE = 2;
	
	private static float[] lats;
		
	private static float[] lngs;
	
	private static int[] idx;

	private static String[] names;
	
	private static int selectedIndex = -1;
	
	public static void init()
	{	
		DataInputStream dis = new DataInputStream(Settlements.class.getResourceAsStream("/"+indexFile));
		int i = 0;
		try
		{
			
			// Sizes the array from available(), one offset per 4-byte int.
			idx = new int[dis.available()/ INT_SIZE];
			while(dis.available() > 0)
			{
				idx[i] = dis.readInt();
				i++;
			}	
			dis.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		dis = new DataInputStream(Settlements.class.getResourceAsStream("/"+nameFile));
		char[] chs = null;
		
		try
		{
			chs = new char[dis.available()/CHAR_SIZE];
			int c = 0;
			
			while(dis.available() > 0) 
			{
				chs[c] = dis.readChar();
				c++;
			}	
			dis.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		i=0;
		names = new String[idx.length];
		
		dis = new DataInputStream(Settlements.class.getResourceAsStream("/"+pointsFile));
		try
		{
			// Each point is two 4-byte floats, longitude then latitude; nothing has been read yet,
			// so both arrays get the same length.
			lats = new float[dis.available()/(2*INT_SIZE)];
			lngs = new float[dis.available()/(2*INT_SIZE)];
			
			while(dis.available() > 0)
			{
				lngs[i] = dis.readFloat();
				lats[i] = dis.readFloat();
				
				int ind1 = idx[i];
				
				int ind2 = chs.length; //se è l'ultimo
				
				// Another point still follows only when 8 bytes remain; otherwise this is the last
				// name, which runs to the end of chs. Example: offsets {0,4,9} over 12 chars give
				// ranges 0–4, 4–9 and 9–12.
				if (dis.available() >= 8)
				{
					ind2 = idx[i+1];
				}
				
				String name = "";
				for (int h = ind1; h < ind2; h++)
				{
					name += chs[h];
				}
				names[i] = name;
				
				i++;
			}	
			dis.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	public static int getIndex(int index)
	{
		return idx[index];
	}
	public static float getLat(int index)
	{
		return lats[index];
	}
	public static float getLng(int index)
	{
		return lngs[index];
	}
	public static String getName(int index)
	{
		return names[index];
	}
	public static String[] getNames()
	{
		return names;
	}
	public static int getSelectedIndex() {
		return selectedIndex;
	}
	public static void setSelectedIndex(int selectedIndex) {
		Settlements.selectedIndex = selectedIndex;
	}
	

}
