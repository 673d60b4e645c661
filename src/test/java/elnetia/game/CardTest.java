/*
 * Starts MicroEmulator with no MIDlet so image loading works, then checks that card 18's image
 * comes back at ImageUtils' card size and that a second call returns the same object.
 */
package elnetia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.app.Headless;

import elnetia.ui.ImageUtils;

/**
 * Loads a card's image under MicroEmulator, which serves the bundled images.
 */
public class CardTest {

	@Test
	public void imageIsScaledToTheCardSizeOnce() throws Exception {
		Headless.main(new String[0]);
		Card card = new Card(new Deck(new Table()), 18);
		Image image = card.getImage();
		assertEquals(ImageUtils.cardWidth, image.getWidth());
		assertEquals(ImageUtils.cardHeight, image.getHeight());
		assertSame(image, card.getImage());
	}
}
