package ingen.oasis.specialization.focalpoint;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.core.BootSequence;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ConfigureTest {
	@Test
	void configureStartsFromTheDefaultsAndStoresTheAnswers() throws Exception {
		new Boot().registerFeatures(new BootSequence());
		CHSC_MANUFACTURERS mfg = new CHSC_MANUFACTURERS("NEW", "New Maker", "");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		InputStream stdin = System.in;
		System.setOut(new PrintStream(out, true));
		// host, user, password, agent number, sender qualifier and id, receiver qualifier and id, port, passive
		System.setIn(new ByteArrayInputStream("127.0.0.1\nme\n\n\n\n\n\n\n2121\ntrue\n".getBytes()));
		try {
			istad.chs.supervisor.Specialization.get("FocalPoint").configure(null, mfg);
		} finally {
			System.setOut(stdout);
			System.setIn(stdin);
		}
		for (String shown : new String[] {"[edi.vendorhub.example]", "[must change!]", "[focalpoint]", "[DX]", "[600]", "[01]", "[849155155]"})
			assertTrue(out.toString().contains(shown), shown);

		WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer(null, "1", "NEW", null);
		assertEquals("127.0.0.1", wg.host);
		assertEquals(2121, wg.port);
		assertTrue(wg.passive);
		assertEquals("me", wg.user);
		assertEquals("must change!", wg.password);
		assertEquals("focalpoint", wg.getAgentNumber());
		assertEquals("849155155", wg.getReceiverID());
	}
}
