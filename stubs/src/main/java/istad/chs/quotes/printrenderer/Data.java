// Stand-in for the host application: the quote form's print data: the manufacturer it goes to
// and the printer's parameters.
package istad.chs.quotes.printrenderer;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.util.Vector;

public class Data {
	public CHSC_MANUFACTURERS manufacturer;
	public Vector<Object> parmsV = new Vector<>();
	public String parmsS = "";

	public Data(CHSC_MANUFACTURERS manufacturer) {
		this.manufacturer = manufacturer;
	}

	public CHSC_MANUFACTURERS getManufacturer() {
		return manufacturer;
	}

	public Vector<Object> getParmsV() {
		return parmsV;
	}

	public String getParmsS() {
		return parmsS;
	}
}
