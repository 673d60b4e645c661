/*
 * Application entry point: on first start it shows a splash screen for about a second, then builds
 * the Bluetooth, search, connection, menu, lobby, game, chat, settings and network objects, and
 * finally a GameController wired to several of them.
 */
package elnetia.display;

import elnetia.controller.GameController;
import elnetia.game.Deck;
import elnetia.game.Table;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ElnetiaMidlet extends MIDlet{
	DeviceSearch deviceSearch;
	Connection connection;
	Bluetooth bluetooth;
	private Menu menu;
	GameController gameController;

	Lobby lobby;
	Deck deck;
	Table table;
	Chat chat;
	Settings settings;

	Network network;

	/**
	 * Static, so the flag is shared by all instances rather than held per MIDlet object.
	 */
	public static boolean initialized = false;



	protected void destroyApp(boolean unconditional) {
		
	}

	protected void pauseApp() {
		
	}


	/**
	 * MIDP calls startApp again after each pause, so the splash and every object are built on
	 * the first call only.
	 */
	protected void startApp() {
		if (initialized)
			return;
		initialized = true;

        //inizializza l'Handler e la MidletCallback
		a.a.a.h.a(this);
		a.a.a.h.a(new MidletCallback(this));

		Display.getDisplay(this).setCurrent(new Splash());
		try {
			// Keeps the splash visible for about a second before construction begins; an interrupt
			// only prints its trace and startup continues.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		bluetooth=new Bluetooth(this);
		bluetooth.makeDiscoverable();
		deviceSearch = new DeviceSearch("Ricerca dispositivi",this);
		connection = new Connection(this);
		menu = new Menu(this);
		lobby = new Lobby(this);
		table = new Table();
		// Deck takes the table, so Table must exist first.
		deck = new Deck(table);
		chat = new Chat(this);
		settings = new Settings();
		network = new Network (this);
		// Built last because it receives the lobby, device search and connection created above.
		gameController = new GameController(this, lobby, deviceSearch, connection);


	}

	public final Menu getMenu() {
		return menu;
	}

	public final void exit() {
		// Runs the cleanup hook before telling the platform the MIDlet has ended.
		destroyApp(true);
		notifyDestroyed();
	}




}
