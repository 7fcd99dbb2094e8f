// Stand-in for the host application: the order form's print data, which the plug-in passes on.
package ingen.oasis.orders.printrenderer;

public class Data {
}
