// Stand-in for the host application: the base of order specializations and their registry, one
// for each supervisor specialization, in memory.
package istad.chs.orders;

import ingen.oasis.orders.printrenderer.Data;
import istad.chs.UserContext;
import istad.chs.datatransfer.MasterEnvelope;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;
import java.io.File;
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

	public abstract boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_PO po);

	public abstract boolean requiresCustomerCopy(CHSC_MANUFACTURERS mfg, CHSC_PO po);

	public abstract boolean acceptsAttachments(CHSC_MANUFACTURERS mfg, CHSC_PO po);

	public abstract int send(Component cmp, CHSC_PO po, Data data, File[] atts) throws Exception;

	public abstract boolean canReceive();

	public abstract void receive(UserContext context, CHSC_MANUFACTURERS mfg, MasterEnvelope env, long lID) throws Exception;
}
