package elnetia.game;

import elnetia.ui.ImageUtils;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Represents a card
 */

public class Card {

	/**
	 * Suit is id / 10 and points come from the deck by id % 10; both are fixed at construction.
	 */
	private int id, points, suit;
	private Deck deck;
	private String imageFileName;
	private Image image;

	/**
	 * Creates a card
	 * 
	 * @param deck the deck the card belongs to
	 * @param id the card id
	 */

	public Card(Deck deck, int id) {
		this.id = id;
		this.deck = deck;
		imageFileName = Deck.imageFileName(id);
		points = deck.pointsOf(id);
		suit = Deck.suitOf(id);
	}

	/**
	 * Leaves deck null, so isTrump cannot be used on a card built this way.
	 */
	public Card() {
	}

	/**
	 * Gets the id of the card
	 */

	public final int getId() {
		return id;
	}

	/**
	 * Gets the points corresponding to the card
	 */

	public final int getPoints() {
		return points;
	}

	/**
	 * Gets the suit of the card
	 */

	public final int getSuit() {
		return suit;
	}

	/**
	 * Checks if the card is a trump card
	 */

	public final boolean isTrump() {

		// Requires the deck's trump card to be set; trump is decided by suit alone, so the trump
		// card itself counts.
		Card trumpCard = deck.getTrumpCard();

		if (trumpCard.suit == suit)
			return true;

		return false;
	}

	/**
	 * Gets the card image, loading and scaling it on first use
	 */

	public final Image getImage() throws IOException {
		// Loaded and scaled once, then reused.
		if (image == null) {

			image = ImageUtils.resize(Image.createImage("/img/" + this.imageFileName), ImageUtils.cardWidth, ImageUtils.cardHeight);

		}
		return image;
	}

	/**
	 * Rounds half up: 2.5 gives 3, -2.5 gives -2.
	 */
	public static long round(double x) {
		return (long) Math.floor(x + 0.5);
	}
}
