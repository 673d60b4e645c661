/*
 * A form screen titled Chat that holds the MIDlet handed to it.
 */
package elnetia.display;

import javax.microedition.lcdui.Form;

/**
 * The chat screen
 */

public class Chat extends Form {

	private ElnetiaMidlet midlet;

	public Chat(ElnetiaMidlet midlet) {
		super("Chat");
		this.midlet = midlet;
	}

}
