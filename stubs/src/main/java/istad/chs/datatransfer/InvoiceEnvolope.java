// Stand-in for the host application: an invoice that could not be applied.
package istad.chs.datatransfer;

import ingen.oasis.o2o.IInvoice;
import istad.chs.UserContext;

public class InvoiceEnvolope {
	String text;

	public InvoiceEnvolope(UserContext context, IInvoice inv, String messages) {
		text = "Invoice " + inv.getInvoiceNumber() + " for PO " + inv.getPONumber() + ": " + messages;
	}

	@Override
	public String toString() {
		return text;
	}
}
