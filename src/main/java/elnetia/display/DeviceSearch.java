package elnetia.display;

import javax.microedition.lcdui.List;

/**
 * The list of the phones found nearby
 */

public class DeviceSearch extends List {

	private ElnetiaMidlet midlet;

	public DeviceSearch(String title, ElnetiaMidlet midlet) {
		super(title, List.IMPLICIT);
		this.midlet = midlet;
	}

}
