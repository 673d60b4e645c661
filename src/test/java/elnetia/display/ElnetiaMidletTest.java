/*
 * Launches ElnetiaMidlet in MicroEmulator's headless runner and checks the running MIDlet through
 * the emulator's bridge and by reflection. The menu must show with the radio discoverable, a pause
 * and restart must keep the same menu and deck, and the menu's single command must end the MIDlet.
 * Each test first hides the radio, so the discoverable check measures only what the MIDlet sets.
 */
package elnetia.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the MIDlet in MicroEmulator's Headless, as a phone does, and works its menu.
 */
public class ElnetiaMidletTest {

	private MIDlet midlet;

	@Before
	public void start() throws Exception {
		// BlueCove's emulated radio starts discoverable; a phone's starts hidden.
		LocalDevice.getLocalDevice().setDiscoverable(DiscoveryAgent.NOT_DISCOVERABLE);
		Headless.main(new String[] { "elnetia.display.ElnetiaMidlet" });
		midlet = MIDletBridge.getCurrentMIDlet();
		assertEquals(ElnetiaMidlet.class.getName(), midlet.getClass().getName());
	}

	/** Waits up to five seconds for the menu, as startApp shows the splash first for a second. */
	private Displayable current() throws Exception {
		// Polls every 100 ms for at most 50 rounds; if the menu never appears it returns whatever
		// is showing, so callers fail on their assertions instead of hanging.
		for (int i = 0; i < 50 && Display.getDisplay(midlet).getCurrent() != get("menu"); i++)
			Thread.sleep(100);
		return Display.getDisplay(midlet).getCurrent();
	}

	private Object get(String field) throws Exception {
		// Reads ElnetiaMidlet's private fields by name, so renaming menu or deck there breaks
		// these tests.
		java.lang.reflect.Field f = midlet.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return f.get(midlet);
	}

	@Test
	public void startShowsMenuWithDeviceDiscoverable() throws Exception {
		assertEquals("Menu", current().getTitle());
		assertEquals(DiscoveryAgent.GIAC, LocalDevice.getLocalDevice().getDiscoverable());
	}

	@Test
	public void resumeKeepsMenuAndDeck() throws Exception {
		Displayable menu = current();
		Object deck = get("deck");
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		access.pauseApp();
		access.startApp();
		// Pause then start must reuse the objects built by the first start rather than build new
		// ones.
		assertSame(menu, get("menu"));
		assertSame(deck, get("deck"));
		assertSame(menu, current());
	}

	@Test
	public void esciEndsMidlet() throws Exception {
		Displayable menu = current();
		DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		Vector commands = display.getCurrentUI().getCommandsUI();
		assertEquals(1, commands.size());
		Command esci = ((CommandUI) commands.elementAt(0)).getCommand();
		assertEquals("Esci", esci.getLabel());
		display.commandAction(esci, menu);
		// Once exit runs, the bridge no longer reports this MIDlet as current.
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
