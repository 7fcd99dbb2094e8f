// Stand-in for the host application: the import dialog; adds the response to the quote and
// prints it.
package ingen.oasis.quotes2.o2o.actions;

import ingen.oasis.o2o.IQuote;
import istad.chs.UserContext;
import istad.chs.quotes.CHSC_QUOTE;

import java.awt.Component;

public class ImportQuoteResponse_dialog {
	public static boolean activate(Component cmp, UserContext context, CHSC_QUOTE quote, IQuote iquote) {
		quote.responses.add(iquote);
		System.out.println("Imported response for quote " + quote.getQuoteID() + ": price " + iquote.getPrice());
		return true;
	}
}
