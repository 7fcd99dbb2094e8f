// Stand-in for the host application: the interface of the classes that the host boots.
package ingen.oasis.core;

public interface IBoot {
	void registerFeatures(BootSequence bootSequence);
}
