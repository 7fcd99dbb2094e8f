// Stand-in for the host application: messages gathered while a document is applied.
package ingen.oasis.o2o;

import java.util.ArrayList;
import java.util.List;

public class Messages {
	List<String> messages = new ArrayList<>();

	public void add(String message) {
		messages.add(message);
	}

	@Override
	public String toString() {
		return String.join("\n", messages);
	}
}
