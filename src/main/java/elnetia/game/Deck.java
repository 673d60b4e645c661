package elnetia.game;

import java.util.Random;
import java.util.Vector;

/**
 * Represents the elnetia deck
 */

public final class Deck {

	private Vector cards, playedCards;
	/**
	 * Indexed by rank id % 10 and ascending, so within a suit a higher id is never worth fewer
	 * points.
	 */
	private int[] points = { 0, 0, 0, 0, 0, 2, 3, 4, 10, 11 };
	private Card trumpCard;
	private Table table;
	private int trickCount = 0;

	/**
	 * Indexed by card id, ten per suit in the rank order of the points table; id 18 is
	 * "3spade.jpg", suit 1, worth 10 points.
	 */
	public static String[] imageFileNames = { "2bastoni.jpg", "4bastoni.jpg",
			"5bastoni.jpg", "6bastoni.jpg", "7bastoni.jpg", "Fbastoni.jpg",
			"Cbastoni.jpg", "Rbastoni.jpg", "3bastoni.jpg", "Abastoni.jpg",
			"2spade.jpg", "4spade.jpg", "5spade.jpg", "6spade.jpg",
			"7spade.jpg", "Fspade.jpg", "Cspade.jpg", "Rspade.jpg",
			"3spade.jpg", "Aspade.jpg", "2denari.jpg", "4denari.jpg",
			"5denari.jpg", "6denari.jpg", "7denari.jpg", "Fdenari.jpg",
			"Cdenari.jpg", "Rdenari.jpg", "3denari.jpg", "Adenari.jpg",
			"2coppe.jpg", "4coppe.jpg", "5coppe.jpg", "6coppe.jpg",
			"7coppe.jpg", "Fcoppe.jpg", "Ccoppe.jpg", "Rcoppe.jpg",
			"3coppe.jpg", "Acoppe.jpg" };

	/**
	 * Creates a deck
	 * 
	 * @param t the table receiving trick results
	 */

	public Deck(Table t) {
		playedCards = new Vector();
		this.table = t;

		cards = new Vector(40);

	}

	/**
	 * Refills the deck with all 40 cards and shuffles it
	 */

	public final void shuffle() {

		reset();

		for (int i = 0; i < 40; i++)
			cards.addElement(new Card(this, i));

		Random r = new Random();

		// Fisher-Yates shuffle: each position swaps with a random one at or below it.
		for (int i = 1; i < cards.size(); i++) {
			int j = r.nextInt(i + 1);

			Card card1 = (Card) cards.elementAt(i);
			Card card2 = (Card) cards.elementAt(j);

			cards.setElementAt(card2, i);
			cards.setElementAt(card1, j);

		}

	}

	/**
	 * Clears the deck so it can be refilled again
	 */

	public final void reset() {
		// New vectors rather than cleared ones, so vectors handed out earlier keep their contents.
		playedCards = new Vector();
		cards = new Vector(40);
		trickCount = 0;
	}

	/**
	 * Sets the card order to the sequence specified by the parameter
	 * 
	 * @param order the card ids in deck order
	 */

	public final void setOrder(int[] order) {
		// Inserts at 0 to 39 ahead of anything present, so call on an empty deck; order needs at
		// least 40 ids.
		for (int i = 0; i < 40; i++)
			cards.insertElementAt(new Card(this, order[i]), i);
	}

	/**
	 * Takes the top three cards from the deck
	 */

	public final Vector takeHand() {

		Vector hand = new Vector(3);

		Card card1 = (Card) cards.elementAt(0);
		Card card2 = (Card) cards.elementAt(1);
		Card card3 = (Card) cards.elementAt(2);

		// Matches by identity, since Card keeps Object's equals; needs at least three cards.
		cards.removeElement(card1);
		cards.removeElement(card2);
		cards.removeElement(card3);

		hand.addElement(card1);
		hand.addElement(card2);
		hand.addElement(card3);

		return hand;

	}

	/**
	 * Removes a card from the deck
	 */

	public final Card drawCard() {
		Card card = (Card) cards.elementAt(0);
		cards.removeElement(card);
		return card;
	}

	/**
	 * Sets the trump card and moves it to the bottom of the deck
	 */

	public final void setTrumpCard() {

		// Meant for a full deck: after the removal 39 cards remain, so inserting at 39 puts the
		// trump card at the bottom.
		trumpCard = (Card) cards.elementAt(6);
		cards.removeElementAt(6);
		cards.insertElementAt(trumpCard, 39);

	}

	/**
	 * Returns the image filename indicating its id
	 */

	protected static String imageFileName(int id) {

		return imageFileNames[id];

	}

	/**
	 * Returns the card's point value indicating its id
	 */

	protected final int pointsOf(int id) {

		return points[(id % 10)];

	}

	/**
	 * Returns the card's suit indicating its id
	 */

	protected static int suitOf(int id) {

		return (id / 10);

	}

	/**
	 * Gets the deck order as card ids
	 */

	public final int[] getOrder() {
		// Always 40 long; slots past cardsLeft() stay 0.
		int[] order = new int[40];
		for (int i = 0; i < cards.size(); i++) {
			Card card = (Card) cards.elementAt(i);
			order[i] = card.getId();
		}
		return order;
	}

	/**
	 * Gets Trump Card
	 */

	public final Card getTrumpCard() {
		return trumpCard;
	}

	/**
	 * Gets card left in deck
	 */

	public final int cardsLeft() {
		return cards.size();
	}

	public final void addToPile(Card c) {
		playedCards.addElement(c);
	}

	public final Vector getPlayedCards() {
		return playedCards;
	}

	/**
	 * Returns the first match, or null if none.
	 */
	public static Card findById(Vector cards, int cardId) {
		for (int i = 0; i < cards.size(); i++) {
			Card card = (Card) cards.elementAt(i);
			if (card.getId() == cardId)
				return card;
		}

		return null;
	}

	public final boolean resolveTrick(boolean playerFirst) {

		Card firstCard = (Card) playedCards.elementAt(0);

		Card secondCard = (Card) playedCards.elementAt(1);

		int trickPoints = firstCard.getPoints() + secondCard.getPoints();

		// Trick points go to the table on every call, before the winner is decided.
		table.countPoints(trickPoints);

		trickCount++;

		boolean playerWon = false;

		if (firstCard.isTrump() && secondCard.isTrump() == true) {

			if ((firstCard.getId() > secondCard.getId()) && playerFirst == true
					|| (firstCard.getId() < secondCard.getId())
					&& playerFirst == false) {
				playerWon = true;
				table.awardTrick(playedCards, trickPoints);

			}

		} else if (firstCard.isTrump() == true && secondCard.isTrump() == false) {
			if (playerFirst == true) {
				playerWon = true;
				table.awardTrick(playedCards, trickPoints);
			}

		} else if (firstCard.isTrump() == false && secondCard.isTrump() == true) {

			if (playerFirst == false) {
				playerWon = true;
				table
						.awardTrick(playedCards,
								trickPoints);
			}

		} else if (firstCard.getSuit() == secondCard.getSuit()) {
			// Same suit, no trump: ids rise with strength, so comparing ids decides the trick.
			if ((firstCard.getId() > secondCard.getId() && playerFirst == true)
					|| (firstCard.getId() < secondCard.getId() && playerFirst == false)) {
				playerWon = true;
				table.awardTrick(playedCards, trickPoints);

			}

		} else {
			// Different suits, neither trump: the card led wins, so the result follows
			// playerFirst.
			if (playerFirst == true) {
				playerWon = true;
				table.awardTrick(playedCards, trickPoints);

			} else
				playerWon = false;

		}

		// awardTrick runs only on a player win; a loss shows only in the return value.
		return playerWon;

	}

	public final int getTrickCount() {
		return trickCount;
	}

}
