package ui;

import gps.WPGCalculator;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.SmartWorldGuide;

/**
 * Class associated to the WPG dialog. This dialog displays the following informations:
 * Compass image rappresenting the direction to follow
 * The name and the address of the destination to reach
 * The Distance from the current position of the device and the destination
 *
 */
public class WPGCanvas extends Canvas {

    /**
     * Milliseconds between repaints in run().
     */
    private final long sleeptime=1000;      //CHANGE HERE FOR REPOLLING TIME
    private SmartWorldGuide swg=null;       //Smart world guide main class
    /**
     * paint() indexes this array directly with the heading, so the heading must be 0 to 7.
     */
    private Image wpg[]=new Image[8];       //Array of image to display


    /**
     * Constructor
     * @param s Smart world guide main class
     */
    public WPGCanvas(SmartWorldGuide s) {
        swg=s;
        // All loads share one try, so one failed load leaves that slot and every later slot null.
        try {
            wpg[0]=Image.createImage("/icon/F0180.png");
            wpg[1]=Image.createImage("/icon/F0225.png");
            wpg[2]=Image.createImage("/icon/F0260.png");
            wpg[3]=Image.createImage("/icon/F0305.png");
            wpg[4]=Image.createImage("/icon/F0000.png");
            wpg[5]=Image.createImage("/icon/F0045.png");
            wpg[6]=Image.createImage("/icon/F0090.png");
            wpg[7]=Image.createImage("/icon/F0135.png");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Paint method. This method computs the direction to follow and the distance to the destination. Employing such
     * informations it displays the compass images and associate labels
     * @param g graphics context to draw on
     */
    protected void paint(Graphics g) {

        //Set the background to TOTAL WHITE
        g.setColor(255, 255, 255);
        // The whole canvas is cleared first because repaint does not erase the previous frame.
        g.fillRect(0, 0, getWidth(), getHeight());

        //Select the font color
        g.setColor(0, 0, 0);

        //Get the direction in the world frame to follow to go to the destination point
        int heading=WPGCalculator.wpgCalculation();

        //Draw the correct image relative to the calculated heading
        g.drawString("Angle:"+String.valueOf(heading), 10, 50, Graphics.TOP | Graphics.LEFT);
        // The image is centred horizontally, e.g. a 240 px canvas and a 64 px image give x = 120 -
        // 32 = 88.
        g.drawImage(wpg[heading],getWidth()/2-wpg[heading].getWidth()/2,0, Graphics.TOP | Graphics.LEFT);


        //Get the distance in meters between the current position and the destination
        float distance=WPGCalculator.calculateDistance();

        //Display the counted distance
        if(distance<1000)
            g.drawString("Distance: "+String.valueOf(distance)+" m", 10, 130, Graphics.TOP | Graphics.LEFT);
        else
            g.drawString("Distance: "+String.valueOf(distance/1000)+" Km", 10, 130, Graphics.TOP | Graphics.LEFT);

        //Display the address of destination
        g.drawString("Address: "+WPGCalculator.destination.getAddress(),10, 110, Graphics.TOP | Graphics.LEFT);

        //Display the name of destination
        g.drawString("Name: "+ WPGCalculator.destination.getName(), 10, 90, Graphics.TOP | Graphics.LEFT);



    }

    /*
     *  Method to update the dialog (generate the call to paint method)
     */
    public void updatePosition() {
        // repaint only queues the request, and paint runs later on the UI thread.
        repaint();
    }

    /**
     * Polling loop that repaints the compass while this dialog is the current one
     */
    public void run() {

        // This blocks the calling thread and ends only after another screen becomes current,
        // checked once per interval.
        while(Display.getDisplay(swg).getCurrent().equals(this)){
            repaint();
            try {
                Thread.sleep(sleeptime);
            } catch (InterruptedException e) {
                // An interrupt only cuts the sleep short and does not end the loop.
                e.printStackTrace();
            }
        }
    }
}
