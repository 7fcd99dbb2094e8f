// Stand-in for the host application: an incoming order status (870).
package ingen.oasis.o2o;

public interface IOrderStatus extends IDocument {
	String getPONumber();

	String getStatus();
}
