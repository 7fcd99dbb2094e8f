package ingen.oasis.specialization.focalpoint;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.IBoot;
import ingen.oasis.specialization.focalpoint.supervisor.Specialization;

/**
 * This &quot;Boot&quot; class is used to
 * register some basic routines.
*/
public class Boot implements IBoot {

	@Override
	public void registerFeatures(BootSequence bootSequence) {
		// The boot sequence itself is not used; this registers the focalpoint supervisor
		// Specialization with the shared supervisor registry.
		istad.chs.supervisor.Specialization.register(new Specialization());
	}	
}
