// Stand-in for the EDI library: an X12 transaction set as its ordered segments.
package norian.edi.documents;

import java.util.List;

public interface IDocument {
	String getTransactionSetID();

	/** Each segment is its id followed by its elements. */
	List<List<String>> getSegments();
}
