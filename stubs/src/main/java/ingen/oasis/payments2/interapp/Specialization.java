// Stand-in for the host application: the base of payment specializations and their registry, one
// for each supervisor specialization, in memory.
package ingen.oasis.payments2.interapp;

import istad.chs.UserContext;
import istad.chs.payments.CHSC_PAYMENT;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

public abstract class Specialization {
	static Map<istad.chs.supervisor.Specialization, Specialization> map = new HashMap<>();

	public static void add(istad.chs.supervisor.Specialization supervisor, Specialization spec) {
		map.put(supervisor, spec);
	}

	public static Specialization get(istad.chs.supervisor.Specialization supervisor) {
		return map.get(supervisor);
	}

	public abstract boolean hasPaymentDownload(String strManufacturerID) throws Exception;

	public abstract boolean download(Component cmp, UserContext context, String strManufacturerID, CHSC_PAYMENT pmt, IDeductionAdder ida) throws Exception;
}
