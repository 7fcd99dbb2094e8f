// Stand-in for the EDI library: a transaction set built segment by segment.
package norian.edi.documents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EDIDocument implements IDocument {
	String transactionSetID;
	List<List<String>> segments = new ArrayList<>();

	public EDIDocument(String transactionSetID) {
		this.transactionSetID = transactionSetID;
	}

	public String getTransactionSetID() {
		return transactionSetID;
	}

	public List<List<String>> getSegments() {
		return segments;
	}

	public void newLoop(String id) {
		segments.add(new ArrayList<>(List.of(id)));
	}

	/** Sets the elements of the latest segment with this id, starting one if there is none. */
	public void setValues(String id, String[] values) {
		for (int i = segments.size() - 1; i >= 0; i--)
			if (segments.get(i).get(0).equals(id)) {
				List<String> segment = segments.get(i);
				segment.subList(1, segment.size()).clear();
				segment.addAll(Arrays.asList(values));
				return;
			}
		newLoop(id);
		setValues(id, values);
	}
}
