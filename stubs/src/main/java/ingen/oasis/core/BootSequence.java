// Stand-in for the host application: its boot sequence, which the plug-in does not use.
package ingen.oasis.core;

public class BootSequence {
}
