/*
 * Tests the plug-in's payment download against pipe-separated check files in agent A1's FTP
 * folder. The chosen file's invoice and adjustment rows become payment lines, and its C row sets
 * the check number and amount. A file lacking the DESCRIPTION column throws, and an out-of-range
 * or empty choice loads nothing.
 */
package ingen.oasis.specialization.focalpoint;

import static org.junit.jupiter.api.Assertions.*;

import istad.chs.payments.CHSC_PAYMENT;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockftpserver.core.command.CommandHandler;

class PaymentDownloadTest extends FtpTestBase {
	CHSC_PAYMENT pmt = new CHSC_PAYMENT("FP");
	ingen.oasis.payments2.interapp.Specialization payments;

	@BeforeEach
	void files() {
		payments = ingen.oasis.payments2.interapp.Specialization.get(supervisor);
		put("/A1/check.csv", "INVOICE|AMOUNT|TYPE|PONUMBER|DESCRIPTION\nINV1|100.50|I|P-5|\nINV2|20.00|I|P-6|\n"
			+ "INV1|-5.25|A|P-5|freight\nCHK77|115.25|C||\n");
		put("/A1/nodescription.csv", "INVOICE|AMOUNT|TYPE|PONUMBER\nINV1|100.50|I|P-5\n");
		// This file does not end in .csv, so the dialog must not list it.
		put("/A1/readme.txt", "not a payment");
	}

	/** Types the number under which the dialog lists the file: the server lists in its file system's order. */
	void choose(String file) {
		// Uses the same .csv filter as the listing. For example, if the names come back as
		// check.csv and then nodescription.csv, choose("nodescription.csv") types 2.
		List<String> csv = ((List<?>)fs.listNames("/A1")).stream().map(String::valueOf).filter(n -> n.endsWith(".csv")).collect(Collectors.toList());
		type((csv.indexOf(file) + 1) + "\n");
	}

	@Test
	void downloadLoadsTheChosenCheckFile() throws Exception {
		assertTrue(payments.hasPaymentDownload("FP"));
		choose("check.csv");
		int[] quits = {0};
		CommandHandler quit = server.getCommandHandler("QUIT");
		// Wraps the server's own QUIT handler, so each session still gets its normal reply while
		// being counted.
		server.setCommandHandler("QUIT", (command, session) -> { quits[0]++; quit.handleCommand(command, session); });
		assertTrue(payments.download(null, context, "FP", pmt, null));
		assertEquals(2, quits[0], "the listing's and the download's FTP sessions are quit");
		assertTrue(printed().contains("1) ") && printed().contains("2) ") && !printed().contains("readme"));
		// The C row gives no line; the adjustment keeps its minus sign and carries the description
		// 'freight'.
		assertEquals(List.of("Invoice INV1 PO P-5 100.50", "Invoice INV2 PO P-6 20.00", "Adjustment INV1 PO P-5 freight -5.25"), pmt.lines);
		assertEquals("CHK77", pmt.checkNumber);
		assertEquals(new BigDecimal("115.25"), pmt.checkAmount);
		assertTrue(printed().contains("Check Download for Focal Point Check# CHK77\n"));
	}

	@Test
	void missingColumnOrNoChoiceLoadsNothing() throws Exception {
		choose("nodescription.csv");
		Exception ex = assertThrows(Exception.class, () -> payments.download(null, context, "FP", pmt, null));
		assertEquals("Missing column 'DESCRIPTION' in download", ex.getMessage());
		// 9 is past the two listed files, and a blank line chooses none. Both calls return true,
		// yet the payment stays empty, as the last asserts show.
		type("9\n");
		assertTrue(payments.download(null, context, "FP", pmt, null));
		type("\n");
		assertTrue(payments.download(null, context, "FP", pmt, null));
		assertTrue(pmt.lines.isEmpty());
		assertNull(pmt.checkNumber);
	}
}
