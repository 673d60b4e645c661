/*
 * Stores the MIDlet and the lobby, device-search and connection screens it is given, then switches
 * the MIDlet's display to the menu the MIDlet supplies.
 */
package elnetia.controller;

import elnetia.display.Connection;
import elnetia.display.DeviceSearch;
import elnetia.display.ElnetiaMidlet;
import elnetia.display.Lobby;

import javax.microedition.lcdui.Display;

/**
 * The game controller: keeps the screens it is handed and opens the menu
 */

public class GameController {

	private ElnetiaMidlet midlet;
	private Lobby lobby;
	private DeviceSearch deviceSearch;
	private Connection connection;

	public GameController(ElnetiaMidlet midlet, Lobby lobby, DeviceSearch deviceSearch, Connection connection) {
		this.midlet = midlet;
		this.lobby = lobby;
		this.deviceSearch = deviceSearch;
		this.connection = connection;
		// Runs after every field is set, so the menu shows only once the controller holds all its
		// screens.
		Display.getDisplay(midlet).setCurrent(midlet.getMenu());
	}

}
