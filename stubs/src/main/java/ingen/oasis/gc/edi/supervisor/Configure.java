// Stand-in for the host application: the workgroup setup dialog as console prompts. Each field is
// shown with its value and a typed line replaces it (a blank line keeps it).
package ingen.oasis.gc.edi.supervisor;

import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.swing.Message;

import java.awt.Component;
import java.lang.reflect.Field;

public class Configure {
	public static void activate(Component cmp, CHSC_MANUFACTURERS mfg, WorkgroupSetup_defaults defaults) {
		try {
			WorkgroupSetup from = WorkgroupSetup_factory.getFactory().stored.getOrDefault(mfg.getManufacturerID(), defaults);
			WorkgroupSetup wg = new WorkgroupSetup();
			System.out.println("EDI workgroup for " + mfg.getManufacturerName());
			for (Field f : WorkgroupSetup.class.getFields()) {
				Object value = from == null ? null : f.get(from);
				if (value != null)
					f.set(wg, value);
				System.out.print(f.getName() + " [" + value + "]: ");
				String line = Message.readLine();
				if (line != null && !line.isBlank())
					wg.set(f.getName(), line);
			}
			WorkgroupSetup_factory.getFactory().store(mfg.getManufacturerID(), wg);
		} catch (Exception ex) {
			Message.msg(cmp, "Workgroup setup", ex);
		}
	}
}
