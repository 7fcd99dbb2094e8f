// Stand-in for the host application: loads invoice and adjustment lines into a payment and
// prints them on the console.
package ingen.oasis.payments2.interapp.pl;

import ingen.oasis.payments2.interapp.IDeductionAdder;
import istad.chs.UserContext;
import istad.chs.payments.CHSC_PAYMENT;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;
import java.math.BigDecimal;

public class PaymentLoader {
	CHSC_PAYMENT pmt;

	public PaymentLoader(UserContext context, CHSC_MANUFACTURERS mfg, CHSC_PAYMENT pmt, IDeductionAdder ida) {
		this.pmt = pmt;
	}

	public void addInvoice(String invoice, ICheckAuditItem item, BigDecimal amount) {
		pmt.lines.add("Invoice " + invoice + " PO " + item.getPONumber() + " " + amount);
	}

	public void addAdjustment(String invoice, String poNumber, String description, BigDecimal amount) {
		pmt.lines.add("Adjustment " + invoice + " PO " + poNumber + " " + description + " " + amount);
	}

	public void print(Component cmp, String title) {
		System.out.println(title);
		pmt.lines.forEach(System.out::println);
		System.out.println("Check " + pmt.checkNumber + " " + pmt.checkAmount);
	}
}
