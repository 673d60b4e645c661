package elnetia.ui;

import javax.microedition.lcdui.Image;

/**
 * Sizes the card images for the screen
 */

public final class ImageUtils {

	public static int cardWidth = 40;
	public static int cardHeight = 68;

	/**
	 * Returns a new image of the given size, scaled from the given one
	 */

	public static Image resize(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);

		// Each pixel takes the source pixel at the same relative place.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				pixels[y * width + x] = sourcePixels[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];

		return Image.createRGBImage(pixels, width, height, true);
	}

}
