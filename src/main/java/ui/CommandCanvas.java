/*
 * Draws a full-screen menu of four icons placed at the top, left, right and bottom of the canvas,
 * and lets the user select one with the directional keys and then confirm it. The constructor and
 * updateCanvas fill four label strings and four icon base names from the Commands, Categories or
 * Subcategories tables, chosen by type. For each side they load a plain, an HL_ and a PHL_ icon,
 * falling back to that side's NA_ image. keyPressed moves a single highlight value between the
 * sides and turns it into a pressed value on FIRE or the 7 key, and paint reads that value to pick
 * the icon variant and the label for the bottom strip. keyReleased, on the same keys, hands the
 * pressed side's label to the midlet, and setType must be called before updateCanvas for a
 * different table to take effect.
 */
package ui;

import data.Categories;
import data.Commands;
import data.Subcategories;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.SmartWorldGuide;

/**
 *
 * This class have the task of managing the full screen drawing method and handling all the events that occur on the canvas.
 * The canvas is divided in 4 blocks, the Top (for the NORTH command), the bottom (for the SOUTH command) and the 2 sides (for the EAST and WEST command)
 * 
 */
public class CommandCanvas extends Canvas 
{
	/**
	 * Values for type: each one selects both the table that updateCanvas reads labels from and the
	 * midlet method that keyReleased calls with the chosen label.
	 */
	public final static int TYPE_CMD 
		= 0;
	public final static int TYPE_CAT 
		= 1;
	public final static int TYPE_SUBCAT 
		= 2;

	/**
	 * Resource folder that every image path is built from. For a base name x, the highlighted icon
	 * is /icon/HL_x.png.
	 */
	private final String dir
		= "/icon";
	/**
	 * Values of highlight. 0 to 3 mark a side as selected and 4 to 7 mark it as pressed. The
	 * pressed values are not the selected ones plus a fixed offset (west 1 becomes 7, east 2
	 * becomes 6, south 3 becomes 5), so keyPressed maps each side by its own case.
	 */
	private final int HIGHLIGHT_NORTH			  
		= 0;			
	private final int HIGHLIGHT_SOUTH			  
		= 3;			
	private final int HIGHLIGHT_EAST			  
		= 2;			
	private final int HIGHLIGHT_WEST			  
		= 1;			
	private final int PHIGHLIGHT_NORTH			  
		= 4;			
	private final int PHIGHLIGHT_SOUTH			  
		= 5;			
	private final int PHIGHLIGHT_EAST			  
		= 6;			
	private final int PHIGHLIGHT_WEST			  
		= 7;			
	/**
	 * Pixel margins: the north icon's top edge sits 45 below the top, the south icon's bottom edge
	 * sits 35 above the bottom, and the west and east icons sit 15 in from their edges.
	 */
	private final int DISTANCE_FROM_TOP		  
		= 45;		
	private final int DISTANCE_FROM_BOTTOM	  
		= 35;		
	private final int DISTANCE_FROM_LEFT	  
		= 15;		
	private final int DISTANCE_FROM_RIGHT	  
		= 15;		
	/**
	 * Receives the confirmed label in keyReleased and supplies the Display for the warning alert.
	 * It is replaced on every updateCanvas call.
	 */
	private SmartWorldGuide myMidlet					  
		= null;					
	/**
	 * Plain, HL (selected) and PHL (pressed) icons for each side. paint takes sizes only from the
	 * plain north, east and south images and uses them to place all three variants.
	 */
	private Image northImage					  
		= null;					
	private Image northImagePHL					  
	= null;					
	private Image northImageHL					  
		= null;					
	private Image westImage						  
		= null;					
	private Image westImageHL					  
	= null;					
	private Image westImagePHL					  
	= null;					
	private Image eastImage						  
		= null;					
	private Image eastImageHL					  
	= null;					
	private Image eastImagePHL 					 
	= null;					
	private Image southImage					  
		= null;					
	private Image southImageHL					  
	= null;					
	private Image southImagePHL					  
	= null;					
	/**
	 * Bottom label strip: barra.png stretched to the canvas width at load time.
	 */
	private Image textImage						  
		= null;					
	/**
	 * Label for each side, read from the current table. The same string is handed to the midlet
	 * when that side is confirmed, and paint shows it with underscores turned into spaces.
	 */
	private String northString					  
		= null;					
	private String westString					  
		= null;					
	private String eastString					  
		= null;					
	private String southString					  
		= null;					
	/**
	 * Icon base names for each side, taken from the IMG_ array at the same index as the label.
	 */
	private String imgNorthString				  
		= null;					
	private String imgWestString				  
		= null;					
	private String imgEastString				  
		= null;					
	private String imgSouthString				  
		= null;					
	/**
	 * Current selection state, -1 when no side is selected. Only updateCanvas puts it back to -1;
	 * key handling only moves it between 0 and 7.
	 */
	private int highlight						  
		= -1;		
	/**
	 * Read by the constructor, updateCanvas and keyReleased. It stays TYPE_CMD until setType
	 * changes it.
	 */
	private int type							  
		= TYPE_CMD;		
	/**
	 * Holds -1 until setActualCategory stores a value.
	 */
	private int actualCategory					  
		= -1;
	/**
	 * Small monospace font, set on every paint and used to measure labels for centring.
	 */
	private final Font myFont					  
		= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	
	/**
	 * Creates a new instance of Canvas
	 */
	public CommandCanvas(int north, int west, int east, int south, SmartWorldGuide midlet) 
	{
		super();

		this.myMidlet = midlet;

		// Field initialisers have already run, so type is TYPE_CMD here and the constructor always
		// reads the Commands tables. To show categories or subcategories, call setType and then
		// updateCanvas. Each index must be valid in both the label array and the IMG_ array of the
		// table, or the lookup throws ArrayIndexOutOfBoundsException before any image is loaded.
		switch (type) 
		{
			case TYPE_CMD:
				this.northString = Commands.CMD[north];
				this.westString = Commands.CMD[west];
				this.eastString = Commands.CMD[east];
				this.southString = Commands.CMD[south];
				
				this.imgNorthString = Commands.IMG_CMD[north];
				this.imgWestString = Commands.IMG_CMD[west];
				this.imgEastString = Commands.IMG_CMD[east];
				this.imgSouthString = Commands.IMG_CMD[south];
				break;
			case TYPE_CAT:
				this.northString = Categories.CAT[north];
				this.westString = Categories.CAT[west];
				this.eastString = Categories.CAT[east];
				this.southString = Categories.CAT[south];
				
				this.imgNorthString = Categories.IMG_CAT[north];
				this.imgWestString = Categories.IMG_CAT[west];
				this.imgEastString = Categories.IMG_CAT[east];
				this.imgSouthString = Categories.IMG_CAT[south];
				break;
			case TYPE_SUBCAT:
				this.northString = Subcategories.S_CAT[north];
				this.westString = Subcategories.S_CAT[west];
				this.eastString = Subcategories.S_CAT[east];
				this.southString = Subcategories.S_CAT[south];
				
				this.imgNorthString = Subcategories.IMG_S_CAT[north];
				this.imgWestString = Subcategories.IMG_S_CAT[west];
				this.imgEastString = Subcategories.IMG_S_CAT[east];
				this.imgSouthString = Subcategories.IMG_S_CAT[south];
				break;
		}
		
		// Debug output in north, east, south, west order, which differs from the parameter order.
		System.out.println("[" + northString + ", " + eastString + ", " + southString + ", " + westString + "]");
		System.out.println("[" + imgNorthString + ", " + imgEastString + ", " + imgSouthString + ", " + imgWestString + "]");
		
		// The strip keeps barra.png's own height and is stretched to the width the canvas reports
		// at this moment. If loading fails, textImage stays null.
		try 
		{
			Image img = Image.createImage(this.dir + "/barra.png");
			this.textImage = ScaleImage.scaleImage(img, this.getWidth(), img.getHeight());
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// All twelve icons load the same way: dir, then an optional HL_ or PHL_ prefix, then the
		// base name and .png. On IOException the side's NA_ image is used instead, so all three
		// variants of a side share one fallback. If the fallback also fails the field stays null,
		// and paint needs northImage, eastImage and southImage to be set because it reads their
		// sizes.
		try 
		{
			this.northImage = Image.createImage(this.dir + "/" + imgNorthString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.northImage = Image.createImage(this.dir + "/NA_north.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		// Selected variant. For base name x the path is /icon/HL_x.png, with NA_north.png as the
		// fallback.
		try 
		{
			this.northImageHL = Image.createImage(this.dir + "/HL_" + imgNorthString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.northImageHL = Image.createImage(this.dir + "/NA_north.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		
		// Pressed variant, /icon/PHL_x.png. It is shown after a FIRE or 7 press until a direction
		// key or updateCanvas changes highlight.
		try 
		{
			this.northImagePHL = Image.createImage(this.dir + "/PHL_" + imgNorthString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.northImagePHL = Image.createImage(this.dir + "/NA_north.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}

		
		// West icons follow the same pattern with NA_west.png as the fallback. paint never reads
		// their sizes: the west column sits at a fixed 15-pixel margin and uses the east icon's
		// height for vertical centring.
		try 
		{
			this.westImage = Image.createImage(this.dir + "/" + imgWestString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.westImage = Image.createImage(this.dir + "/NA_west.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		try 
		{
			this.westImageHL = Image.createImage(this.dir + "/HL_" + imgWestString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.westImageHL = Image.createImage(this.dir + "/NA_west.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		
		try 
		{
			this.westImagePHL = Image.createImage(this.dir + "/PHL_" + imgWestString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.westImagePHL = Image.createImage(this.dir + "/NA_west.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}

	
		// South icons, with NA_south.png as the fallback. The plain image's width and height place
		// all three south variants.
		try 
		{
			this.southImage = 
				Image.createImage(this.dir + "/" + imgSouthString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.southImage = Image.createImage(this.dir + "/NA_south.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		try 
		{
			this.southImageHL = Image.createImage(this.dir + "/HL_" + imgSouthString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.southImageHL = Image.createImage(this.dir + "/NA_south.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		
		try 
		{
			this.southImagePHL = Image.createImage(this.dir + "/PHL_" + imgSouthString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.southImagePHL = Image.createImage(this.dir + "/NA_south.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		
		// East icons, with NA_east.png as the fallback. The plain east image's height also sets
		// the vertical position of the west column.
		try 
		{
			this.eastImage = 
				Image.createImage(this.dir + "/" + imgEastString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.eastImage = Image.createImage(this.dir + "/NA_east.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		
		try 
		{
			this.eastImageHL = Image.createImage(this.dir + "/HL_" + imgEastString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.eastImageHL = Image.createImage(this.dir + "/NA_east.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		
		try 
		{
			this.eastImagePHL = Image.createImage(this.dir + "/PHL_" + imgEastString + ".png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				this.eastImagePHL = Image.createImage(this.dir + "/NA_east.png");
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}

	}
	
	/**
	 * Redraws the whole screen on each call: white background, centred logo, then one icon per
	 * side chosen by highlight, plus the bottom label for the side that is selected or pressed.
	 * Because highlight holds one value, at most one side shows a non-plain icon and at most one
	 * label is drawn.
	 */
	protected void paint(Graphics g) 
	{
		Image bkg = null;
		int bcenter;

		// Full-screen mode is requested on every paint, and the width and height read afterwards
		// lay out every element.
		this.setFullScreenMode(true);
		g.setFont(this.myFont);
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		
		try 
		{
			// logo.png is loaded again on every paint and centred at the top. A 240-pixel width
			// and a 100-pixel logo give bcenter 120 - 50 = 70. If the logo cannot be loaded, the
			// screen is filled black instead and the icons are still drawn over it.
			bkg = Image.createImage(this.dir + "/logo.png");
			bcenter = this.getWidth() / 2 - bkg.getWidth() / 2;
			
			g.drawImage(bkg, bcenter, 0, Graphics.TOP | Graphics.LEFT);
		}
		catch (IOException e) 
		{
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			e.printStackTrace();
		}
		
		int center;
		// Labels drawn below use this white, on top of the strip image.
		g.setColor(255, 255, 255);
		// Horizontal centring: a 240-pixel width and a 48-pixel north icon give 120 - 24 = 96.
		center = this.getWidth() / 2 - this.northImage.getWidth() / 2;
		int hscenter = this.getWidth() / 2 - this.southImage.getWidth() / 2;
		// Both side columns centre on the east icon's height: a 320-pixel height and a 40-pixel
		// icon give 160 - 20 = 140.
		int vcenter = this.getHeight() / 2 - this.eastImage.getHeight() / 2;
		
		int strCenter;
		String label = null;
		
		// Values 4 to 7 mark a side as pressed, and -1 leaves every side on its plain icon.
		if (this.highlight == this.HIGHLIGHT_NORTH) 
		{
			// The selected icon uses the plain icon's position, so the HL_ and PHL_ images line up
			// with it only when they are the same size.
			g.drawImage(this.northImageHL, center, this.DISTANCE_FROM_TOP, Graphics.TOP
					| Graphics.LEFT);

			// The raw string is measured but the copy without underscores is drawn. In the
			// monospace font both have the same width, so the label stays centred: a 240-pixel
			// width and a 60-pixel label give 120 - 30 = 90.
			strCenter = this.getWidth() / 2 - this.myFont.stringWidth(this.northString) / 2;
			label = this.northString.replace('_', ' ');
			
			// The strip is drawn at x 0 with the label's top 20 pixels above the bottom edge, for
			// example y 300 on a 320-pixel screen.
			g.drawImage(this.textImage, 0, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
			g.drawString(label, strCenter, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
		} 
		else if (this.highlight == this.PHIGHLIGHT_NORTH) 
		{
			// A pressed north side shows its PHL icon with the same label as the selected state.
			g.drawImage(this.northImagePHL, center, this.DISTANCE_FROM_TOP, Graphics.TOP
					| Graphics.LEFT);

			strCenter = this.getWidth() / 2 - this.myFont.stringWidth(this.northString) / 2;
			label = this.northString.replace('_', ' ');
			
			g.drawImage(this.textImage, 0, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
			g.drawString(label, strCenter, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
		} 
		else 
		{
			g.drawImage(this.northImage, center, this.DISTANCE_FROM_TOP, Graphics.TOP
					| Graphics.LEFT);
		}
		
		// West column: fixed 15-pixel left margin, with vcenter taken from the east icon.
		if (this.highlight == this.HIGHLIGHT_WEST) 
		{
			g.drawImage(this.westImageHL, this.DISTANCE_FROM_LEFT, vcenter, Graphics.TOP
					| Graphics.LEFT);

			strCenter = this.getWidth() / 2 - this.myFont.stringWidth(this.westString) / 2;
			label = this.westString.replace('_', ' ');
			
			g.drawImage(this.textImage, 0, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
			g.drawString(label, strCenter, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
		} 
		else if (this.highlight == this.PHIGHLIGHT_WEST) 
		{
			g.drawImage(this.westImagePHL, this.DISTANCE_FROM_LEFT, vcenter, Graphics.TOP
					| Graphics.LEFT);
						
			strCenter = this.getWidth() / 2 - this.myFont.stringWidth(this.westString) / 2;
			label = this.westString.replace('_', ' ');
			
			g.drawImage(this.textImage, 0, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
			g.drawString(label, strCenter, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
		} 
		else 
		{
			g.drawImage(this.westImage, this.DISTANCE_FROM_LEFT, vcenter, Graphics.TOP
					| Graphics.LEFT);
		}
		
		if (this.highlight == this.HIGHLIGHT_EAST) 
		{
			// East x is the width minus the plain east icon's width minus 15, for example 240 - 40
			// - 15 = 185, for the HL, PHL and plain variants alike.
			g.drawImage(this.eastImageHL, this.getWidth() - this.eastImage.getWidth()
					- this.DISTANCE_FROM_RIGHT, vcenter, Graphics.TOP | Graphics.LEFT);
			strCenter = this.getWidth() / 2 - this.myFont.stringWidth(this.eastString) / 2;
			label = this.eastString.replace('_', ' ');
			
			g.drawImage(this.textImage, 0, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
			g.drawString(label, strCenter, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
		} 
		else if (this.highlight == this.PHIGHLIGHT_EAST) 
		{
			g.drawImage(this.eastImagePHL, this.getWidth() - this.eastImage.getWidth()
					- this.DISTANCE_FROM_RIGHT, vcenter, Graphics.TOP | Graphics.LEFT);
			
			strCenter = this.getWidth() / 2 - this.myFont.stringWidth(this.eastString) / 2;
			label = this.eastString.replace('_', ' ');
			
			g.drawImage(this.textImage, 0, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
			g.drawString(label, strCenter, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
		} 
		else 
		{
			g.drawImage(this.eastImage, this.getWidth() - this.eastImage.getWidth()
					- this.DISTANCE_FROM_RIGHT, vcenter, Graphics.TOP | Graphics.LEFT);
		}
		
		if (highlight == this.HIGHLIGHT_SOUTH) 
		{
			// South's top edge is the height minus the plain south icon's height minus 35. With
			// 320 and a 48-pixel icon that is 237, so the icon ends at 285, above the label row at
			// 300.
			g.drawImage(this.southImageHL, hscenter, this.getHeight()
					- this.southImage.getHeight() - this.DISTANCE_FROM_BOTTOM, Graphics.TOP
					| Graphics.LEFT);
			
			strCenter = this.getWidth() / 2 - this.myFont.stringWidth(this.southString) / 2;
			label = this.southString.replace('_', ' ');
			
			g.drawImage(this.textImage, 0, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
			g.drawString(label, strCenter, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
		} 
		else if (this.highlight == this.PHIGHLIGHT_SOUTH) 
		{
			g.drawImage(this.southImagePHL, hscenter, this.getHeight()
					- this.southImage.getHeight() - this.DISTANCE_FROM_BOTTOM, Graphics.TOP
					| Graphics.LEFT);
			
			strCenter = this.getWidth() / 2 - this.myFont.stringWidth(this.southString) / 2;
			label = this.southString.replace('_', ' ');
			
			g.drawImage(this.textImage, 0, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
			g.drawString(label, strCenter, this.getHeight() - 20, Graphics.TOP | Graphics.LEFT);
		} 
		else 
		{
			g.drawImage(this.southImage, hscenter, this.getHeight()
					- this.southImage.getHeight() - this.DISTANCE_FROM_BOTTOM, Graphics.TOP
					| Graphics.LEFT);
		}
	}
	
	/**
	 * Two separate switches run on every press, first on the game action and then on the raw key
	 * code, and one repaint at the end covers every key. Direction keys only select a side; FIRE
	 * or the 7 key turn a selected side into its pressed value, which keyReleased then acts on.
	 */
	protected void keyPressed(int keyCode) {
	
		switch (this.getGameAction(keyCode))
		{
			// A pressed value (4 to 7) is replaced by the plain selection as soon as a direction
			// arrives, so moving after a press cancels it.
			case Canvas.UP:
			{
				this.highlight = this.HIGHLIGHT_NORTH;
				break;
			}
			case Canvas.DOWN:
			{
				this.highlight = this.HIGHLIGHT_SOUTH;
				break;
			}
			case Canvas.LEFT:
			{
				this.highlight = this.HIGHLIGHT_WEST;
				break;
			}
			case Canvas.RIGHT:
			{
				this.highlight = this.HIGHLIGHT_EAST;
				break;
			}
			case Canvas.FIRE:
			{
				// Only 0 to 3 and -1 have cases, so FIRE while a side is already pressed leaves
				// highlight unchanged. The repaint here is followed by the one at the end of the
				// method.
				switch (this.highlight)
				{
					case HIGHLIGHT_NORTH:
					{
						this.highlight = PHIGHLIGHT_NORTH;
						this.repaint();
						break;
					}
					case HIGHLIGHT_EAST:
					{
						this.highlight = PHIGHLIGHT_EAST;
						this.repaint();
						break;
					}
					case HIGHLIGHT_WEST:
					{
						this.highlight = PHIGHLIGHT_WEST;
						this.repaint();
						break;
					}
					case HIGHLIGHT_SOUTH:
					{
						this.highlight = PHIGHLIGHT_SOUTH;
						this.repaint();
						break;
					}
					case -1:
					{
						// No side is selected: a warning alert is shown for 4000 ms, after which
						// the display returns to the displayable that getCurrent returned just
						// before.
						Alert alert = new Alert("Warning");
						alert.setString("TO TRANSLATE " +
								"Attenzione, non \u00e8 stata selezionata alcuna azione. Selezionare un'azione con la croce direzionale (su, gi\u00f9, destra o sinistra) e successivamente confermare la selezione con il tasto centrale.");
						alert.setTimeout(4000);
						Displayable current = Display.getDisplay(this.myMidlet).getCurrent();
						Display.getDisplay(this.myMidlet)
							.setCurrent(alert, current);
					}
				}
			}
		}

		// Every key is also matched by raw code after the game-action switch. The codes -1, -2, -3
		// and -4 select north, south, west and east whatever game action the device reports.
		switch (keyCode)
		{
			// raw directional key codes
			case -4:
			{
				this.highlight = this.HIGHLIGHT_EAST;
				break;
			}
			case -3:
			{
				this.highlight = this.HIGHLIGHT_WEST;
				break;
			}
			case -2:
			{
				this.highlight = this.HIGHLIGHT_SOUTH;
				break;
			}
			case -1:
			{
				this.highlight = this.HIGHLIGHT_NORTH;
				break;
			}
			// key 7
			case Canvas.KEY_NUM7:
			{
				// The 7 key confirms exactly as FIRE does above, including the warning when no
				// side is selected.
				switch (this.highlight)
				{
					case HIGHLIGHT_NORTH:
					{
						this.highlight = PHIGHLIGHT_NORTH;
						this.repaint();
						break;
					}
					case HIGHLIGHT_EAST:
					{
						this.highlight = PHIGHLIGHT_EAST;
						this.repaint();
						break;
					}
					case HIGHLIGHT_WEST:
					{
						this.highlight = PHIGHLIGHT_WEST;
						this.repaint();
						break;
					}
					case HIGHLIGHT_SOUTH:
					{
						this.highlight = PHIGHLIGHT_SOUTH;
						this.repaint();
						break;
					}
					case -1:
					{
						Alert alert = new Alert("Warning");
						alert.setString("TO TRANSLATE " +
						"Attenzione, non \u00e8 stata selezionata alcuna azione. Selezionare un'azione con la croce direzionale (su, gi\u00f9, destra o sinistra) e successivamente confermare la selezione con il tasto centrale.");
						alert.setTimeout(4000);
						Displayable current = Display.getDisplay(this.myMidlet).getCurrent();
						Display.getDisplay(this.myMidlet)
								.setCurrent(alert, current);
					}
				}
				break;
			}
		}
		// Repaints after every key, including keys that neither switch matched.
		this.repaint();
	}

	/**
	 * Determines the action to be taken every time a button is released (keys
	 * and directional pad).
	 * 
	 * @param keyCode
	 *            code of button on keypad released
	 */
	protected void keyReleased(int keyCode) 
	{
		// A FIRE release acts only when highlight holds a pressed value set by keyPressed; a
		// merely selected side sends nothing. The side's label, with its underscores kept, goes to
		// executeCommand, getCategory or getSubCategory on the midlet, depending on type.
		switch (this.getGameAction(keyCode))
		{
			case Canvas.FIRE:
			{
				switch (this.highlight)
				{
					case PHIGHLIGHT_NORTH:
					{
						// highlight is left at the pressed value after the call, so another FIRE
						// press and release sends the same label again unless updateCanvas has
						// reset it.
						switch (this.type)
						{
							case TYPE_CMD:
								this.myMidlet.executeCommand(this.northString);
								break;
							case TYPE_CAT:
								this.myMidlet.getCategory(this.northString);
								break;
							case TYPE_SUBCAT:
								this.myMidlet.getSubCategory(this.northString);
								break;
						}
						break;
					}
					case PHIGHLIGHT_EAST:
					{
						switch (this.type)
						{
							case TYPE_CMD:
								this.myMidlet.executeCommand(this.eastString);
								break;
							case TYPE_CAT:
								this.myMidlet.getCategory(this.eastString);
								break;
							case TYPE_SUBCAT:
								this.myMidlet.getSubCategory(this.eastString);
								break;
						}
						break;
					}
					case PHIGHLIGHT_WEST:
					{
						switch (this.type)
						{
							case TYPE_CMD:
								this.myMidlet.executeCommand(this.westString);
								break;
							case TYPE_CAT:
								this.myMidlet.getCategory(this.westString);
								break;
							case TYPE_SUBCAT:
								this.myMidlet.getSubCategory(this.westString);
								break;
						}
						break;
					}
					case PHIGHLIGHT_SOUTH:
					{
						switch (this.type)
						{
							case TYPE_CMD:
								this.myMidlet.executeCommand(this.southString);
								break;
							case TYPE_CAT:
								this.myMidlet.getCategory(this.southString);
								break;
							case TYPE_SUBCAT:
								this.myMidlet.getSubCategory(this.southString);
								break;
						}
						break;
					}
				}
				break;
			}
		}
		
		// Debug trace of every release: key code, highlight, key name and game action.
		System.out.println("KR: " + keyCode + " - " + this.highlight + " - " 
				+ this.getKeyName(keyCode) + " GameAction: " + this.getGameAction(keyCode));
		
		
		// Releasing the 7 key dispatches the pressed side the same way as FIRE.
		switch (keyCode)
		{
			// key 7
			case Canvas.KEY_NUM7:
			{
				switch (this.highlight)
				{
					case PHIGHLIGHT_NORTH:
					{
						switch (this.type)
						{
							case TYPE_CMD:
								this.myMidlet.executeCommand(this.northString);
								break;
							case TYPE_CAT:
								this.myMidlet.getCategory(this.northString);
								break;
							case TYPE_SUBCAT:
								this.myMidlet.getSubCategory(this.northString);
								break;
						}
						break;
					}
					case PHIGHLIGHT_EAST:
					{
						switch (this.type)
						{
							case TYPE_CMD:
								this.myMidlet.executeCommand(this.eastString);
								break;
							case TYPE_CAT:
								this.myMidlet.getCategory(this.eastString);
								break;
							case TYPE_SUBCAT:
								this.myMidlet.getSubCategory(this.eastString);
								break;
						}
						break;
					}
					case PHIGHLIGHT_WEST:
					{
						switch (this.type)
						{
							case TYPE_CMD:
								this.myMidlet.executeCommand(this.westString);
								break;
							case TYPE_CAT:
								this.myMidlet.getCategory(this.westString);
								break;
							case TYPE_SUBCAT:
								this.myMidlet.getSubCategory(this.westString);
								break;
						}
						break;
					}
					case PHIGHLIGHT_SOUTH:
					{
						switch (this.type)
						{
							case TYPE_CMD:
								this.myMidlet.executeCommand(this.southString);
								break;
							case TYPE_CAT:
								this.myMidlet.getCategory(this.southString);
								break;
							case TYPE_SUBCAT:
								this.myMidlet.getSubCategory(this.southString);
								break;
						}
						break;
					}
				}
				break;
			}
		}
	}
	
	public int getType() {
		return type;
	}
	/**
	 * Changes only which table and midlet method are used. Labels and images are not reloaded
	 * until the next updateCanvas.
	 */
	public void setType(int type) {
		this.type = type;
	}
	
/**
 * Refills the four sides for the current type, reloads every image, clears the selection and
 * repaints. Unlike the constructor it uses a type set through setType. An image whose primary and
 * fallback loads both fail keeps the one from the previous fill instead of becoming null.
 */
public void updateCanvas(int north, int west, int east, int south, SmartWorldGuide midlet) 
{
		this.myMidlet = midlet;

		// Same index rule as the constructor: each of the four indices must be valid in both
		// arrays of the chosen table.
		switch (type) 
		{
		case TYPE_CMD:
			this.northString = Commands.CMD[north];
			this.westString = Commands.CMD[west];
			this.eastString = Commands.CMD[east];
			this.southString = Commands.CMD[south];
			
			this.imgNorthString = Commands.IMG_CMD[north];
			this.imgWestString = Commands.IMG_CMD[west];
			this.imgEastString = Commands.IMG_CMD[east];
			this.imgSouthString = Commands.IMG_CMD[south];
			
			break;
		case TYPE_CAT:
			this.northString = Categories.CAT[north];
			this.westString = Categories.CAT[west];
			this.eastString = Categories.CAT[east];
			this.southString = Categories.CAT[south];
			
			this.imgNorthString = Categories.IMG_CAT[north];
			this.imgWestString = Categories.IMG_CAT[west];
			this.imgEastString = Categories.IMG_CAT[east];
			this.imgSouthString = Categories.IMG_CAT[south];
			
			break;
		case TYPE_SUBCAT:
			this.northString = Subcategories.S_CAT[north];
			this.westString = Subcategories.S_CAT[west];
			this.eastString = Subcategories.S_CAT[east];
			this.southString = Subcategories.S_CAT[south];
			
			this.imgNorthString = Subcategories.IMG_S_CAT[north];
			this.imgWestString = Subcategories.IMG_S_CAT[west];
			this.imgEastString = Subcategories.IMG_S_CAT[east];
			this.imgSouthString = Subcategories.IMG_S_CAT[south];
			
			break;
		}
		
		System.out.println("[" + northString + ", " + eastString + ", " + southString + ", " + westString + "]");
		System.out.println("[" + imgNorthString + ", " + imgEastString + ", " + imgSouthString + ", " + imgWestString + "]");
		
		// Rescaled on each update, so the strip matches the canvas width at the time of this call.
		try {
			Image img = Image.createImage(this.dir + "/barra.png");
			this.textImage = ScaleImage.scaleImage(img, this.getWidth(), img.getHeight());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Same primary-then-NA_ fallback sequence as in the constructor, for all twelve icons.
		try {
			this.northImage = Image.createImage(this.dir + "/" + imgNorthString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.northImage = Image.createImage(this.dir + "/NA_north.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		try {
			this.northImageHL = Image.createImage(this.dir + "/HL_" + imgNorthString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.northImageHL = Image.createImage(this.dir + "/NA_north.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		try {
			this.northImagePHL = Image.createImage(this.dir + "/PHL_" + imgNorthString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.northImagePHL = Image.createImage(this.dir + "/NA_north.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		try {
			this.westImage = Image.createImage(this.dir + "/" + imgWestString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.westImage = Image.createImage(this.dir + "/NA_west.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		try {
			this.westImageHL = Image.createImage(this.dir + "/HL_" + imgWestString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.westImageHL = Image.createImage(this.dir + "/NA_west.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		try {
			this.westImagePHL = Image.createImage(this.dir + "/PHL_" + imgWestString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.westImagePHL = Image.createImage(this.dir + "/NA_west.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}


		try {
			this.southImage = 
				Image.createImage(this.dir + "/" + imgSouthString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.southImage = Image.createImage(this.dir + "/NA_south.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		try {
			this.southImageHL = Image.createImage(this.dir + "/HL_" + imgSouthString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.southImageHL = Image.createImage(this.dir + "/NA_south.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		try {
			this.southImagePHL = Image.createImage(this.dir + "/PHL_" + imgSouthString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.southImagePHL = Image.createImage(this.dir + "/NA_south.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		try {
			this.eastImage = 
				Image.createImage(this.dir + "/" + imgEastString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.eastImage = 
					Image.createImage(this.dir + "/NA_east.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		try {
			this.eastImageHL = Image.createImage(this.dir + "/HL_" + imgEastString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.eastImageHL = 
					Image.createImage(this.dir + "/NA_east.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		try {
			this.eastImagePHL = Image.createImage(this.dir + "/PHL_" + imgEastString + ".png");
		}
		catch (IOException e) {
			e.printStackTrace();
			try {
				this.eastImagePHL = 
					Image.createImage(this.dir + "/NA_east.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// Clearing the selection makes the new menu start with no side chosen, so FIRE shows the
		// warning until a direction key is pressed.
		this.highlight = -1;
		this.repaint();
	}
	public int getActualCategory() {
		return actualCategory;
	}
	/**
	 * Stores the value as given, without any range check.
	 */
	public void setActualCategory(int actualCategory) {
		this.actualCategory = actualCategory;
	}
}
