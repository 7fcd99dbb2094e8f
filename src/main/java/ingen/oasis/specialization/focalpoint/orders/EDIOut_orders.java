package ingen.oasis.specialization.focalpoint.orders;

import ingen.oasis.gc.GCException;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.orders.share.EDIMapOut850;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.util.StringExtras;

import norian.edi.documents.EDIDocument;

public class EDIOut_orders extends EDIMapOut850 {
	WorkgroupSetup wg;

	public EDIOut_orders () {}

	public void setWG (WorkgroupSetup wg) {
		this.wg = wg;
	}

	/**
	 * Provide optional mappings for 850 records
	*/
	@Override
	public void headerOptionalMappings (UserContext context, EDIDocument document, CHSC_PO po, boolean bIncludeEarnings, Object oUser) throws Exception {
		// check some additional rules besides what comes by default from the superclass

		// fail 'send' if we don't have a retail 'account number' on the order
		if (StringExtras.isBlankNULL (po.getAccountNumber ()))
			throw new GCException ("Customer account number is required");

		// set the agent number from the workgroup setup for this manufacturer
		CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance ().getManufacturer (context, po.getManufacturerID ());
		// This field must be set through setWG before the mapping runs, or this line throws a
		// NullPointerException.
		String strAgentNumber = wg.getAgentNumber (mfg);

		// now output the agent/delivery number data (may need this for other mfg too)
		document.newLoop ("REF");
		// Each REF gets its own newLoop, so the DU (agent number) and CR (account number) segments
		// are written as two separate records.
		document.setValues ("REF", new String[] {"DU", strAgentNumber});

		// now output the account number data (may need this for other mfg too)
		document.newLoop ("REF");
		document.setValues ("REF", new String[] {"CR", po.getAccountNumber ()});
	}
}
