// Stand-in for the host application: the base of EDI order specializations; add and get are
// the inherited registry of istad.chs.orders.Specialization.
package ingen.oasis.gc.edi.orders;

public abstract class Specialization extends istad.chs.orders.Specialization {
}
