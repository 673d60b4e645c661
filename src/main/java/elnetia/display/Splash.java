package elnetia.display;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The splash screen shown while the MIDlet starts
 */

public class Splash extends Canvas {

	private Image image;

	public Splash() {
		try {
			image = Image.createImage("/img/splash.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Paints the splash image centred
	 */

	protected void paint(Graphics g) {
		if (image != null)
			g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

}
