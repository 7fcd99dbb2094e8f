/*
 * Tests the quote specialization. Sending a request puts an XML RFQ in /Oasis-Out and the form and
 * extra files in /Oasis-OutDoc, records all three as attachments, and is refused without an agent
 * number. Importing responses applies the file for this quote and removes it, leaving the others
 * and reporting the one it cannot read.
 */
package ingen.oasis.specialization.focalpoint;

import static org.junit.jupiter.api.Assertions.*;

import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.printrenderer.Data;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QuoteTest extends FtpTestBase {
	CHSC_QUOTE quote = new CHSC_QUOTE(7, "12", "Q 7");
	Data data = new Data(mfg);
	istad.chs.quotes.Specialization quotes;

	@BeforeEach
	void setUp() {
		quotes = istad.chs.quotes.Specialization.get(supervisor);
		data.parmsV.add("FP");
	}

	@Test
	void sendQuoteRequest() throws Exception {
		File extra = File.createTempFile("drawing", ".txt");
		Files.writeString(extra.toPath(), "extra");
		assertTrue(quotes.send(null, quote, data, new File[] {extra}));

		// The expected name is '12', then 'Q 7' without its space, sender S1, receiver R2, today's
		// date as MMddyy and the extension .840.
		String name = "12Q7S1_R2_" + new SimpleDateFormat("MMddyy").format(new Date()) + ".840";
		assertEquals(List.of(name), fs.listNames("/Oasis-Out"));
		String xml = text("/Oasis-Out/" + name).replace("\r", "");
		assertTrue(xml.startsWith("<RFQ>\n<QuoteID>7</QuoteID>"), xml);

		List<?> docs = fs.listNames("/Oasis-OutDoc");
		assertEquals(2, docs.size());
		// Extra files keep only the last 15 characters of their names. The form PDF's name is 36
		// characters: the 21-character prefix '840_A1_000000_12-Q 7_' plus 15.
		assertTrue(docs.contains("840_A1_000000_12-Q 7_" + extra.getName().substring(extra.getName().length() - 15)), docs.toString());
		assertTrue(docs.stream().anyMatch(d -> d.toString().startsWith("840_A1_000000_12-Q 7_") && d.toString().endsWith(".pdf") && d.toString().length() == 36));

		// One attachment for each file put: the RFQ and the two documents.
		assertEquals(3, quote.attachments.size());
		assertEquals("FP", quote.attachments.get(0).manufacturerID);
		assertTrue(context.rows.containsAll(quote.attachments));

		// The workgroup still holds agent A1, yet a blank agent number on the manufacturer makes
		// send fail and put nothing more.
		mfg.agentNumber = "";
		assertFalse(quotes.send(null, quote, data, null));
		assertTrue(printed().contains("No agent number"));
		assertEquals(1, fs.listNames("/Oasis-Out").size());
	}

	@Test
	void importQuoteResponses() {
		put("/A1/840a.xml", "<Quote><YourQuoteID>7</YourQuoteID><Price>12.50</Price></Quote>");
		put("/A1/840b.xml", "<Quote><YourQuoteID>8</YourQuoteID><Price>9.00</Price></Quote>");
		put("/A1/840c.xml", "<Quote><YourQuoteID>seven</YourQuoteID></Quote>");
		// Only 840a is for quote 7. 840b is for quote 8, and the ID in 840c is not a number, so
		// that file prints an error and stays.
		quotes.updateRFQResponse1MFG(null, context, quote, "FP");
		assertEquals(1, quote.responses.size());
		assertEquals(new BigDecimal("12.50"), quote.responses.get(0).getPrice());
		assertEquals(Set.of("840b.xml", "840c.xml"), Set.copyOf(fs.listNames("/A1")));
		assertTrue(printed().contains("Error processing transaction:"));
	}
}
