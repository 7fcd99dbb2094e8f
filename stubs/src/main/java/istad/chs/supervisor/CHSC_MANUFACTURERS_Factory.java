// Stand-in for the host application: the manufacturers, by id, in memory.
package istad.chs.supervisor;

import istad.chs.UserContext;

import java.util.HashMap;
import java.util.Map;

public class CHSC_MANUFACTURERS_Factory {
	static CHSC_MANUFACTURERS_Factory instance = new CHSC_MANUFACTURERS_Factory();
	Map<String, CHSC_MANUFACTURERS> map = new HashMap<>();

	public static CHSC_MANUFACTURERS_Factory getInstance() {
		return instance;
	}

	public CHSC_MANUFACTURERS getManufacturer(UserContext context, String id) {
		return map.get(id);
	}

	public void add(CHSC_MANUFACTURERS mfg) {
		map.put(mfg.getManufacturerID(), mfg);
	}
}
