// Stand-in for the host application: the O2O document factory and order routines.
package ingen.oasis.o2o;

public class Routines {
	static DocumentFactory documentFactory = new DocumentFactory();
	static OrderRoutines orderRoutines = new OrderRoutines();

	public static DocumentFactory getDocumentFactory() {
		return documentFactory;
	}

	public static OrderRoutines getOrderRoutines() {
		return orderRoutines;
	}
}
