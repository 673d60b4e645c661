package elnetia.display;

/**
 * The connection to the other phone, keeping its MIDlet
 */

public class Connection {

	private ElnetiaMidlet midlet;

	public Connection(ElnetiaMidlet midlet) {
		this.midlet = midlet;
	}

}
