// Stand-in for the host application: an invoice row.
package istad.chs.payments;

import istad.sql.DBObject;

public class CHSC_INVOICE extends DBObject {
	public String invoiceNumber, poNumber;

	public CHSC_INVOICE(String invoiceNumber, String poNumber) {
		this.invoiceNumber = invoiceNumber;
		this.poNumber = poNumber;
	}
}
