/*
 * Drives the workgroup setup dialog for a manufacturer with no stored setup. It checks that the
 * prompts show the defaults, that typed lines replace them and that blank lines keep them.
 */
package ingen.oasis.specialization.focalpoint;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import org.junit.jupiter.api.Test;

class ConfigureTest extends FtpTestBase {
	@Test
	void configureStartsFromTheDefaultsAndStoresTheAnswers() throws Exception {
		// Only FP has a workgroup stored by the base class, so the prompts for NEW show the
		// defaults the dialog is given.
		CHSC_MANUFACTURERS maker = new CHSC_MANUFACTURERS("NEW", "New Maker", "");
		// host, user, password, agent number, sender qualifier and id, receiver qualifier and id, port, passive
		type("127.0.0.1\nme\n\n\n\n\n\n\n2121\ntrue\n");
		supervisor.configure(null, maker);
		for (String shown : new String[] {"[edi.vendorhub.example]", "[must change!]", "[focalpoint]", "[DX]", "[600]", "[01]", "[849155155]"})
			assertTrue(printed().contains(shown), shown);

		WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer(context, "1", "NEW", null);
		// Only host, user, port and passive were typed. Password, agent number and receiver ID
		// keep the values shown in brackets: the blank third line, for example, leaves 'must
		// change!'.
		assertEquals("127.0.0.1", wg.host);
		assertEquals(2121, wg.port);
		assertTrue(wg.passive);
		assertEquals("me", wg.user);
		assertEquals("must change!", wg.password);
		assertEquals("focalpoint", wg.getAgentNumber());
		assertEquals("849155155", wg.getReceiverID());
	}
}
