package elnetia.game;

import java.util.Vector;

/**
 * Keeps the points of a hand: all those played so far and those the player has won
 */

public final class Table {

	int playedPoints = 0;
	int playerPoints = 0;

	/**
	 * Adds a trick's points to the points played so far
	 */

	public final void countPoints(int points) {
		playedPoints += points;
	}

	/**
	 * Adds the points of a trick the player won to the player's points
	 */

	public final void awardTrick(Vector trick, int points) {
		playerPoints += points;
	}

}
