// Stand-in for the host application: the quote's data as sent to a manufacturer.
package ingen.oasis.quotes2.data.old;

import istad.chs.UserContext;
import istad.chs.quotes.CHSC_QUOTE;

public class QuoteTransactionSet {
	public CHSC_QUOTE quote;

	public QuoteTransactionSet(UserContext context, CHSC_QUOTE quote) {
		this.quote = quote;
	}
}
