package elnetia.display;

/**
 * The network to the other phone, keeping its MIDlet
 */

public class Network {

	private ElnetiaMidlet midlet;

	public Network(ElnetiaMidlet midlet) {
		this.midlet = midlet;
	}

}
