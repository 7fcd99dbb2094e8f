// Stand-in for the host application: renders the order form, as plain text instead of pages.
package ingen.oasis.orders;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

public class PrintRenderer {
	CHSC_PO po;
	Control control = new Control();

	public static class Control {
		public boolean audienceManufacturer, suppressReprintMessage;

		public void setAudienceManufacturer(boolean b) {
			audienceManufacturer = b;
		}

		public void setSuppressReprintMeeage(boolean b) {
			suppressReprintMessage = b;
		}
	}

	public PrintRenderer(UserContext context, CHSC_PO po, Object o) {
		this.po = po;
	}

	public Control getControl() {
		return control;
	}

	public String getDocuments() {
		return "Purchase order " + po.getPONumber() + "\nAccount " + po.getAccountNumber()
			+ "\nManufacturer " + po.getManufacturerID() + (control.audienceManufacturer ? "\nManufacturer copy" : "") + "\n";
	}
}
