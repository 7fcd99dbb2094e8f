// Stand-in for the host application: an order status that could not be applied.
package istad.chs.datatransfer;

import ingen.oasis.o2o.IOrderStatus;
import istad.chs.UserContext;

public class OrderStatusEnvelope {
	String text;

	public OrderStatusEnvelope(UserContext context, IOrderStatus status, String messages) {
		text = "Order status " + status.getStatus() + " for PO " + status.getPONumber() + ": " + messages;
	}

	@Override
	public String toString() {
		return text;
	}
}
