// Stand-in for the host application: applies incoming documents to the orders among the
// context's rows.
package ingen.oasis.o2o;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.payments.CHSC_INVOICE;
import istad.sql.DBObject;

public class OrderRoutines {
	public CHSC_INVOICE createInvoice(Object o, UserContext context, Messages msgs, IInvoice inv) {
		if (findPO(context, inv.getPONumber(), null) == null) {
			msgs.add("No order " + inv.getPONumber() + " for invoice " + inv.getInvoiceNumber());
			return null;
		}
		CHSC_INVOICE invoice = new CHSC_INVOICE(inv.getInvoiceNumber(), inv.getPONumber());
		invoice.save(context.getAnyConnection());
		return invoice;
	}

	public CHSC_PO autoApply(Object o, UserContext context, Messages msgs, IOrderStatus status, Object o2, String mfgID, boolean b) {
		CHSC_PO po = findPO(context, status.getPONumber(), mfgID);
		if (po == null) {
			msgs.add("No order " + status.getPONumber() + " of manufacturer " + mfgID);
			return null;
		}
		po.status = status.getStatus();
		po.save(context.getAnyConnection());
		return po;
	}

	static CHSC_PO findPO(UserContext context, String poNumber, String mfgID) {
		for (DBObject row : context.getAnyConnection())
			if (row instanceof CHSC_PO && ((CHSC_PO)row).getPONumber().equals(poNumber)
					&& (mfgID == null || mfgID.equals(((CHSC_PO)row).getManufacturerID())))
				return (CHSC_PO)row;
		return null;
	}
}
