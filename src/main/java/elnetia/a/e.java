package elnetia.a;

import elnetia.display.Connection;
import elnetia.display.DeviceSearch;
import elnetia.display.ElnetiaMidlet;
import elnetia.display.Lobby;

import javax.microedition.lcdui.Display;

/**
 * The game controller: keeps the screens it is handed and opens the menu
 */

public class e {

	private ElnetiaMidlet midlet;
	private Lobby lobby;
	private DeviceSearch deviceSearch;
	private Connection connection;

	public e(ElnetiaMidlet midlet, Lobby lobby, DeviceSearch deviceSearch, Connection connection) {
		this.midlet = midlet;
		this.lobby = lobby;
		this.deviceSearch = deviceSearch;
		this.connection = connection;
		Display.getDisplay(midlet).setCurrent(midlet.getMenu());
	}

}
