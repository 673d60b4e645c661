/*
 * Stand-in for the outside handler library a.a.a, which can't be had: it only keeps the MIDlet
 * and the callback that ElnetiaMidlet.startApp hands it.
 */
package a.a.a;

import elnetia.display.MidletCallback;

import javax.microedition.midlet.MIDlet;

public final class h {

	private static MIDlet midlet;
	private static MidletCallback callback;

	public static void a(MIDlet m) {
		midlet = m;
	}

	public static void a(MidletCallback c) {
		callback = c;
	}

}
