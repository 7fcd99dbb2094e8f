// Stand-in for the host application: one invoice line of a check download.
package ingen.oasis.payments2.interapp.pl;

import java.math.BigDecimal;

public interface ICheckAuditItem {
	String getCustomerAccount();

	String getCustomerName();

	String getInvoiceDate();

	BigDecimal getInvoiceEarnings();

	String getInvoiceNumber();

	BigDecimal getInvoiceSellAmount();

	String getPOEntryDate();

	String getPONumber();
}
