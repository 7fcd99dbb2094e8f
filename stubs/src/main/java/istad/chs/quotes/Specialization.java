// Stand-in for the host application: the base of quote specializations and their registry, one
// for each supervisor specialization, in memory.
package istad.chs.quotes;

import istad.chs.UserContext;
import istad.chs.quotes.printrenderer.Data;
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

	public abstract boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_QUOTE quote);

	public abstract void updateRFQResponse1MFG(Component cmp, UserContext context, CHSC_QUOTE quote, String strManufacturerID);

	public abstract boolean isValid(Component cmp, CHSC_QUOTE quote, Data data);

	public abstract boolean acceptsAttachments(CHSC_MANUFACTURERS mfg, CHSC_QUOTE quote);

	public abstract boolean send(Component cmp, CHSC_QUOTE quote, Data data, File[] fileAttach) throws Exception;
}
