// Stand-in for the host application: the request for quote as O2O XML, with the quote's id and
// number and the manufacturers in the print parameters.
package ingen.oasis.quotes2.o2o;

import ingen.oasis.quotes2.data.old.QuoteTransactionSet;
import istad.chs.UserContext;
import istad.sql.DBObject;

import java.util.Vector;

public class RFQ {
	QuoteTransactionSet set;
	Vector<Object> parmsV;

	public RFQ(UserContext context, QuoteTransactionSet set, DBObject dboSendingTo, Vector<Object> parmsV) {
		this.set = set;
		this.parmsV = parmsV;
	}

	public String getXML() {
		StringBuilder sb = new StringBuilder("<RFQ\nxmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
			+ "xsi:noNamespaceSchemaLocation=\"O2O-RFQ.xsd\"\n>\n");
		sb.append("<QuoteID>").append(set.quote.getQuoteID()).append("</QuoteID>\n");
		sb.append("<QuoteNumber>").append(set.quote.getQuoteNumber()).append("</QuoteNumber>\n");
		for (Object mfgID : parmsV)
			sb.append("<ManufacturerID>").append(mfgID).append("</ManufacturerID>\n");
		return sb.append("</RFQ>\n").toString();
	}
}
