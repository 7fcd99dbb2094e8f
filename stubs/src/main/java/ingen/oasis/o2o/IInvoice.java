// Stand-in for the host application: an incoming invoice (810).
package ingen.oasis.o2o;

public interface IInvoice extends IDocument {
	String getInvoiceNumber();

	String getPONumber();
}
