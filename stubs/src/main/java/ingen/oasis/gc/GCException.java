// Stand-in for the host application: its checked exception.
package ingen.oasis.gc;

public class GCException extends Exception {
	public GCException(String message) {
		super(message);
	}
}
