/*
 * An implicit list titled Menu that carries one exit command and listens for its own commands;
 * choosing that command calls the MIDlet's exit.
 */
package elnetia.display;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The main menu
 */

public class Menu extends List implements CommandListener {

	private ElnetiaMidlet midlet;
	private Command exitCommand = new Command("Esci", Command.EXIT, 1);

	public Menu(ElnetiaMidlet midlet) {
		super("Menu", List.IMPLICIT);
		this.midlet = midlet;
		addCommand(exitCommand);
		setCommandListener(this);
	}

	public final void commandAction(Command c, Displayable d) {
		// Compares by identity, so only this instance's command ends the MIDlet.
		if (c == exitCommand)
			midlet.exit();
	}

}
