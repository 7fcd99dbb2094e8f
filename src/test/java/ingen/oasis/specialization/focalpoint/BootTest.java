/*
 * Checks that booting the plug-in registers a supervisor specialization named FocalPoint with
 * release tag FocalPoint V2.0. It also checks that the order, quote, payment and invoice
 * registries each map that supervisor to the plug-in's class for that area. Every lookup goes
 * through the static get methods and never through the boot sequence.
 */
package ingen.oasis.specialization.focalpoint;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.core.BootSequence;

import org.junit.jupiter.api.Test;

class BootTest {
	@Test
	void bootRegistersTheSupervisorAndItsFourSpecializations() {
		new Boot().registerFeatures(new BootSequence());
		istad.chs.supervisor.Specialization s = istad.chs.supervisor.Specialization.get("FocalPoint");
		assertEquals("FocalPoint V2.0", s.getReleaseTag());
		assertInstanceOf(ingen.oasis.specialization.focalpoint.orders.Specialization.class, istad.chs.orders.Specialization.get(s));
		assertInstanceOf(ingen.oasis.specialization.focalpoint.quotes.Specialization.class, istad.chs.quotes.Specialization.get(s));
		assertInstanceOf(ingen.oasis.specialization.focalpoint.payments.Specialization.class, ingen.oasis.payments2.interapp.Specialization.get(s));
		assertInstanceOf(ingen.oasis.specialization.focalpoint.invoices.Specialization.class, ingen.oasis.invoices.Specialization.get(s));
	}
}
