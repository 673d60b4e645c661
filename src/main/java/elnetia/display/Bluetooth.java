package elnetia.display;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;

/**
 * The phone's Bluetooth radio, keeping its MIDlet
 */

public class Bluetooth {

	private ElnetiaMidlet midlet;

	public Bluetooth(ElnetiaMidlet midlet) {
		this.midlet = midlet;
	}

	/**
	 * Makes the local device discoverable, so the other phone can find it
	 */

	public final void makeDiscoverable() {
		try {
			LocalDevice.getLocalDevice().setDiscoverable(DiscoveryAgent.GIAC);
		} catch (BluetoothStateException e) {
			e.printStackTrace();
		}
	}

}
