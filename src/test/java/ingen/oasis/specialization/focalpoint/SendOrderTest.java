/*
 * Tests sending a purchase order by FTP. The X12 850 goes to /out and the order form and extra
 * files go to /outdoc; the order is marked transmitted and gets one attachment per file. Buy-sell,
 * canceled, action 3 or 5, held and partial-release orders may not be sent electronically. A
 * missing agent number or account number stops the send.
 */
package ingen.oasis.specialization.focalpoint;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.orders.printrenderer.Data;
import istad.chs.orders.CHSC_PO;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class SendOrderTest extends FtpTestBase {
	CHSC_PO po = new CHSC_PO("P-5", "C9", "FP");

	istad.chs.orders.Specialization orders() {
		return istad.chs.orders.Specialization.get(supervisor);
	}

	@Test
	void sendPutsTheEnvelopedOrderAndItsFilesOnFtp() throws Exception {
		// The space in this name is dropped from the uploaded document's name, hence cleanExtra
		// below.
		File extra = File.createTempFile("spec sheet", ".txt");
		Files.writeString(extra.toPath(), "extra");
		assertTrue(orders().canESend(mfg, po));
		// send returns 1 here, and 0 for the refused orders below.
		assertEquals(1, orders().send(null, po, new Data(), new File[] {extra}));

		// The expected name is P-5 without its hyphen, sender S1, receiver R2, today's date as
		// MMddyy and the extension .850.
		String name = "P5S1_R2_" + new SimpleDateFormat("MMddyy").format(new Date()) + ".850";
		assertEquals(List.of(name), fs.listNames("/out"));
		String edi = text("/out/" + name);
		// ^ separates elements and * ends segments. The IEA trailer must end with the 9 characters
		// that precide the final *, taken here from the file's own end.
		assertTrue(edi.startsWith("ISA^") && edi.endsWith("IEA^1^" + edi.substring(edi.length() - 10, edi.length() - 1) + "*"), edi);
		assertTrue(edi.contains("*ST^850^0001*BEG^00^SA^P-5^^"), edi);
		// REF DU carries agent A1 and REF CR carries account C9. SE^5 counts ST, BEG, the two REF
		// segments and SE itself.
		assertTrue(edi.contains("*REF^DU^A1*REF^CR^C9*SE^5^0001*"), edi);

		List<String> docs = fs.listNames("/outdoc");
		assertEquals(2, docs.size());
		String cleanExtra = extra.getName().replace(" ", "");
		assertTrue(docs.contains("850_A1_C9_P-5_" + cleanExtra.substring(cleanExtra.length() - 15)), docs.toString());
		// The form PDF's name is 29 characters: the 14-character prefix '850_A1_C9_P-5_' plus 15.
		assertTrue(docs.stream().anyMatch(d -> d.startsWith("850_A1_C9_P-5_") && d.endsWith(".pdf") && d.length() == 29), docs.toString());

		assertEquals("Y", po.transmitted);
		assertTrue(context.rows.contains(po));
		assertEquals(3, po.attachments.size());
		assertTrue(context.rows.containsAll(po.attachments));
		// The first attachment holds exactly the EDI text that was put on the server.
		assertEquals(edi, new String(po.attachments.get(0).bytes));
	}

	@Test
	void ordersThatMayNotBeSentElectronically() throws Exception {
		// Each order sets one refusing flag, and canESend must reject every one of them.
		CHSC_PO[] refused = new CHSC_PO[6];
		for (int i = 0; i < refused.length; i++)
			refused[i] = new CHSC_PO("P-" + i, "C9", "FP");
		refused[0].buySell = true;
		refused[1].canceled = true;
		refused[2].action = 3;
		refused[3].action = 5;
		refused[4].hold = true;
		refused[5].partialRelease = true;
		for (CHSC_PO p : refused)
			assertFalse(orders().canESend(mfg, p));

		// Each of the first three orders returns 0, and between them they print the two messages
		// checked below; nothing reaches /out.
		for (int i = 0; i < 3; i++)
			assertEquals(0, orders().send(null, refused[i], new Data(), null));
		assertTrue(printed().contains("Contact factory directly!"));
		assertTrue(printed().contains("Not shipping product."));
		assertTrue(fs.listNames("/out").isEmpty());
	}

	@Test
	void sendWithoutAgentOrAccountNumberShowsBothAndSendsNothing() throws Exception {
		mfg.agentNumber = "";
		// A blank account number counts as missing. Both messages appear after one attempt, so the
		// first missing value does not hide the second.
		po.accountNumber = " ";
		assertEquals(0, orders().send(null, po, new Data(), null));
		assertTrue(printed().contains("No agent number") && printed().contains("No customer account number"));
		assertTrue(fs.listNames("/out").isEmpty() && fs.listNames("/outdoc").isEmpty());
		// A refused send leaves transmitted unset.
		assertNull(po.transmitted);
	}
}
