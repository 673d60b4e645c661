package elnetia.display;

/**
 * The callback handed to the handler library, keeping its MIDlet
 */

public class MidletCallback {

	private ElnetiaMidlet midlet;

	public MidletCallback(ElnetiaMidlet midlet) {
		this.midlet = midlet;
	}

}
