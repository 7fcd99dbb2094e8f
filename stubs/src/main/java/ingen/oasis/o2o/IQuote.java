// Stand-in for the host application: an incoming quote response.
package ingen.oasis.o2o;

import java.math.BigDecimal;

public interface IQuote extends IDocument {
	Integer getYourQuoteID();

	BigDecimal getPrice();
}
