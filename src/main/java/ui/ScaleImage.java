package ui;

import javax.microedition.lcdui.Image;

/**
 * Resizes images with MIDP 2.0's getRGB and createRGBImage.
 */
public class ScaleImage {

	/**
	 * Returns src resized to width x height; each pixel takes the nearest source pixel.
	 */
	public static Image scaleImage(Image src, int width, int height) {
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		int[] srcRGB = new int[srcWidth * srcHeight];
		src.getRGB(srcRGB, 0, srcWidth, 0, 0, srcWidth, srcHeight);
		int[] rgb = new int[width * height];
		for (int y = 0; y < height; y++) {
			int srcY = y * srcHeight / height;
			for (int x = 0; x < width; x++) {
				rgb[y * width + x] = srcRGB[srcY * srcWidth + x * srcWidth / width];
			}
		}
		return Image.createRGBImage(rgb, width, height, true);
	}
}
