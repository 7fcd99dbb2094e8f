/*
 * Tests receiving order statuses (870) and invoices (810) from agent A1's FTP folder. Each
 * receiver applies its files that match the saved order and removes them. Unmatched files are
 * added to the envelope and left on the server, and files that fail to parse are reported and
 * left. A manufacturer with no workgroup makes both receivers throw GCException.
 */
package ingen.oasis.specialization.focalpoint;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.gc.GCException;
import istad.chs.datatransfer.InvoiceEnvolope;
import istad.chs.datatransfer.MasterEnvelope;
import istad.chs.datatransfer.OrderStatusEnvelope;
import istad.chs.orders.CHSC_PO;
import istad.chs.payments.CHSC_INVOICE;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReceiveTest extends FtpTestBase {
	CHSC_PO po = new CHSC_PO("P-5", "C9", "FP");
	MasterEnvelope env = new MasterEnvelope();

	@BeforeEach
	void files() {
		// Only P-5 exists, so the P-9 status and invoice have no order to apply to.
		po.save(context.rows);
		put("/A1/870a.xml", "<OrderStatus><PONumber>P-5</PONumber><Status>Shipped</Status></OrderStatus>");
		put("/A1/870b.xml", "<OrderStatus><PONumber>P-9</PONumber><Status>Shipped</Status></OrderStatus>");
		put("/A1/810a.xml", "<Invoice><InvoiceNumber>I-1</InvoiceNumber><PONumber>P-5</PONumber></Invoice>");
		put("/A1/810b.xml", "<Invoice><InvoiceNumber>I-2</InvoiceNumber><PONumber>P-9</PONumber></Invoice>");
		// This file has an Invoice root but is never applied: the invoice test still ends with
		// only one envelope transaction.
		put("/A1/other.xml", "<Invoice/>");
	}

	@Test
	void receiveOrderStatus() throws Exception {
		istad.chs.orders.Specialization orders = istad.chs.orders.Specialization.get(supervisor);
		assertTrue(orders.canReceive());
		orders.receive(context, mfg, env, 1);
		assertEquals("Shipped", po.status);
		assertEquals(Set.of("870b.xml", "810a.xml", "810b.xml", "other.xml"), Set.copyOf(fs.listNames("/A1")));
		assertEquals(1, env.transactions.size());
		assertInstanceOf(OrderStatusEnvelope.class, env.transactions.get(0));
		// The unmatched P-9 status is returned in the envelope instead of changing any order.
		assertTrue(env.transactions.get(0).toString().contains("P-9"));
	}

	@Test
	void receiveInvoices() throws Exception {
		ingen.oasis.invoices.Specialization invoices = ingen.oasis.invoices.Specialization.get(supervisor);
		assertTrue(invoices.canReceive());
		invoices.receive(context, mfg, env, 1);
		// Index 1, because the saved order P-5 is row 0 and the new invoice is added after it.
		CHSC_INVOICE inv = (CHSC_INVOICE)context.rows.get(1);
		assertEquals("I-1", inv.invoiceNumber);
		assertEquals("P-5", inv.poNumber);
		assertEquals(Set.of("870a.xml", "870b.xml", "810b.xml", "other.xml"), Set.copyOf(fs.listNames("/A1")));
		assertEquals(1, env.transactions.size());
		assertInstanceOf(InvoiceEnvolope.class, env.transactions.get(0));
		assertTrue(env.transactions.get(0).toString().contains("P-9"));
	}

	@Test
	void badFilesAndMissingSetup() throws Exception {
		// Broken XML in one 870 file and one 810 file: each prints one error and stays, while the
		// good P-5 files are still applied and removed.
		put("/A1/870-bad.xml", "<OrderStatus>");
		put("/A1/810-bad.xml", "not xml");
		istad.chs.orders.Specialization.get(supervisor).receive(context, mfg, env, 1);
		ingen.oasis.invoices.Specialization.get(supervisor).receive(context, mfg, env, 1);
		assertEquals(Set.of("870b.xml", "870-bad.xml", "810b.xml", "other.xml", "810-bad.xml"), Set.copyOf(fs.listNames("/A1")));
		// split gives one more piece than there are matches, hence the minus one.
		assertEquals(2, printed().split("Error processing transaction:").length - 1);
		// These are the two P-9 files, one from each receiver; the bad files add no transaction.
		assertEquals(2, env.transactions.size());

		// XX has no stored workgroup, so both receivers throw GCException rather than reading the
		// A1 folder.
		CHSC_MANUFACTURERS none = new CHSC_MANUFACTURERS("XX", "Nobody", "A1");
		assertThrows(GCException.class, () -> istad.chs.orders.Specialization.get(supervisor).receive(context, none, env, 1));
		assertThrows(GCException.class, () -> ingen.oasis.invoices.Specialization.get(supervisor).receive(context, none, env, 1));
	}
}
