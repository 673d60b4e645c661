package elnetia.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Deals and plays with a Deck and the Table it hands its tricks to.
 */
public class DeckTest {

	@Test
	public void dealing() {
		Deck deck = new Deck(new Table());
		deck.shuffle();
		int[] order = deck.getOrder();
		boolean[] seen = new boolean[40];
		for (int i = 0; i < 40; i++) {
			assertFalse(seen[order[i]]);
			seen[order[i]] = true;
		}

		deck.setTrumpCard();
		Card trump = deck.getTrumpCard();
		assertEquals(order[6], trump.getId());
		assertEquals(order[6], deck.getOrder()[39]);

		Vector hand = deck.takeHand();
		for (int i = 0; i < 3; i++)
			assertEquals(order[i], ((Card) hand.elementAt(i)).getId());
		assertEquals(37, deck.cardsLeft());
		Card card = deck.drawCard();
		assertEquals(order[3], card.getId());
		assertEquals(36, deck.cardsLeft());
		assertEquals(card.getSuit() == trump.getSuit(), card.isTrump());
		assertTrue(trump.isTrump());

		Card threeOfSpades = new Card(deck, 18);
		assertEquals(10, threeOfSpades.getPoints());
		assertEquals(1, threeOfSpades.getSuit());
	}

	@Test
	public void orderSyncBetweenPhones() {
		Deck deck = new Deck(new Table());
		deck.shuffle();
		Deck other = new Deck(new Table());
		other.setOrder(deck.getOrder());
		assertArrayEquals(deck.getOrder(), other.getOrder());

		Vector hand = other.takeHand();
		Card card = (Card) hand.elementAt(1);
		assertSame(card, Deck.findById(hand, card.getId()));
		assertNull(Deck.findById(hand, other.drawCard().getId()));
	}

	/** Led card, second card and whether the led card takes the trick; bastoni are trump. */
	private static final int[][] TRICKS = {
			{ 8, 9, 0 }, // both trump: the ace beats the three
			{ 5, 19, 1 }, // only the led card trump
			{ 19, 0, 0 }, // only the second card trump
			{ 19, 11, 1 }, // same suit: the ace beats the four
			{ 18, 29, 1 }, // different suits: the card led wins
	};

	@Test
	public void trick() {
		for (int i = 0; i < TRICKS.length; i++) {
			for (int first = 0; first < 2; first++) {
				boolean playerFirst = first == 1;
				Table table = new Table();
				Deck deck = new Deck(table);
				int[] order = new int[40];
				for (int id = 0; id < 40; id++)
					order[id] = id;
				deck.setOrder(order);
				deck.setTrumpCard();

				Card led = new Card(deck, TRICKS[i][0]);
				Card second = new Card(deck, TRICKS[i][1]);
				deck.addToPile(led);
				deck.addToPile(second);
				int points = led.getPoints() + second.getPoints();
				boolean playerWins = playerFirst == (TRICKS[i][2] == 1);

				String trick = "trick " + i + ", player first " + playerFirst;
				assertEquals(trick, playerWins, deck.resolveTrick(playerFirst));
				assertEquals(trick, points, table.playedPoints);
				assertEquals(trick, playerWins ? points : 0, table.playerPoints);
				assertEquals(1, deck.getTrickCount());

				deck.reset();
				assertEquals(0, deck.cardsLeft());
				assertEquals(0, deck.getPlayedCards().size());
			}
		}
	}
}
