package ui;

import data.UsefulNumber;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * List that displays the useful numbers, each one with its relative image. When the image of a number can't be
 * loaded, the "NA" image is used instead.
 *
 */
public class UsefulNumberList extends List {

    //Directory where images are set
    private final String dir="/icon";

    /**
     * Constructor
     * @param unV Useful number's vector containing the information
     */
    public UsefulNumberList(Vector unV) {
        // IMPLICIT means selecting an entry fires the list's select command directly.
        super("Useful numbers", Choice.IMPLICIT);

        for(int i=0;i<unV.size();i++){
            UsefulNumber un=(UsefulNumber) unV.elementAt(i);
            Image img=null;
            try {
                // The icon path is "/icon/" followed by the image name stored in the number.
                img=Image.createImage(dir+"/"+un.getImage());
            } catch (IOException e) {
                e.printStackTrace();
                // If NA.png also fails, img stays null and the entry is appended with text only.
                try {
                    img=Image.createImage(dir+"/"+"NA.png");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            append(un.getName(),img);
        }
    }
}
