/*
 * A form screen titled Lobby that holds the MIDlet handed to it.
 */
package elnetia.display;

import javax.microedition.lcdui.Form;

/**
 * The lobby screen
 */

public class Lobby extends Form {

	private ElnetiaMidlet midlet;

	public Lobby(ElnetiaMidlet midlet) {
		super("Lobby");
		this.midlet = midlet;
	}

}
