// Stand-in for the host application: the receive run's list of documents that need a look.
package istad.chs.datatransfer;

import java.util.ArrayList;
import java.util.List;

public class MasterEnvelope {
	public List<Object> transactions = new ArrayList<>();

	public void addTransactionNoDuplicate(Object t) {
		for (Object o : transactions)
			if (o.toString().equals(t.toString()))
				return;
		transactions.add(t);
	}
}
