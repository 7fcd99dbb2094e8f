/*
 * Registers this FocalPoint specialization's order, quote, payment and invoice handlers with each
 * module's registry, and opens configuration through Configure.activate. One
 * WorkgroupSetup_defaults instance, created in register, is shared by the orders handler, the
 * quotes handler and configure.
 */
package ingen.oasis.specialization.focalpoint.supervisor;

import ingen.oasis.gc.edi.supervisor.Configure;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.specialization.focalpoint.orders.EDIOut_orders;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

public class Specialization extends istad.chs.supervisor.Specialization {

	
	WorkgroupSetup_defaults wgDefaults;

	String strName="FocalPoint";
	String strVersion="FocalPoint V2.0";
	
	public void register() {
		// Every call to register replaces this instance, so handlers registered earlier keep the
		// old one.
		wgDefaults = new WorkgroupSetup_defaults("edi.vendorhub.example", 
		"must change!", "must change!","focalpoint",
		"DX", "600", "01", "849155155", false);
		// Only orders and quotes receive the shared defaults; payments and invoices handlers are
		// built without them.
		ingen.oasis.gc.edi.orders.Specialization.add(this, new ingen.oasis.specialization.focalpoint.orders.Specialization(new EDIOut_orders(), wgDefaults));
		istad.chs.quotes.Specialization.add(this, new ingen.oasis.specialization.focalpoint.quotes.Specialization(wgDefaults));
		ingen.oasis.payments2.interapp.Specialization.add(this, new ingen.oasis.specialization.focalpoint.payments.Specialization());
		ingen.oasis.invoices.Specialization.add(this, new ingen.oasis.specialization.focalpoint.invoices.Specialization());
	}

	public String getName() {
		return strName;
	}

	public String getReleaseTag() {
		return strVersion;
	}

	public void configure(Component cmp, CHSC_MANUFACTURERS mfg) {
		// wgDefaults is assigned only in register(), so calling configure before register passes null here.
		Configure.activate(cmp, mfg, wgDefaults);
	}
}
