// Stand-in for the host application: the workgroup setups stored for each manufacturer, in memory.
package ingen.oasis.gc.edi.supervisor;

import ingen.oasis.gc.GCException;
import istad.chs.UserContext;

import java.util.HashMap;
import java.util.Map;

public class WorkgroupSetup_factory {
	static WorkgroupSetup_factory factory = new WorkgroupSetup_factory();
	Map<String, WorkgroupSetup> stored = new HashMap<>();

	public static WorkgroupSetup_factory getFactory() {
		return factory;
	}

	public WorkgroupSetup getForManufacturer(UserContext context, String territoryID, String mfgID, WorkgroupSetup_defaults defaults) throws GCException {
		WorkgroupSetup wg = stored.getOrDefault(mfgID, defaults);
		if (wg == null)
			throw new GCException("no EDI workgroup set up for manufacturer " + mfgID);
		return wg;
	}

	public void store(String mfgID, WorkgroupSetup wg) {
		stored.put(mfgID, wg);
	}
}
