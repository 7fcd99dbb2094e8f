// Stand-in for the host application: an incoming O2O XML document.
package ingen.oasis.o2o;

public interface IDocument {
}
