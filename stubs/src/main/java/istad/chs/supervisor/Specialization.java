// Stand-in for the host application: the base of supervisor specializations and the registry of
// those booted, by name, in memory.
package istad.chs.supervisor;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

public abstract class Specialization {
	static Map<String, Specialization> registered = new HashMap<>();

	public static void register(Specialization s) {
		registered.put(s.getName(), s);
		s.register();
	}

	public static Specialization get(String name) {
		return registered.get(name);
	}

	public abstract void register();

	public abstract String getName();

	public abstract String getReleaseTag();

	public abstract void configure(Component cmp, CHSC_MANUFACTURERS mfg);
}
