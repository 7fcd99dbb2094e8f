// Stand-in for the host application: a quote row.
package istad.chs.quotes;

import ingen.oasis.o2o.IQuote;
import ingen.oasis.swing.attachments.Attachment;
import ingen.oasis.swing.attachments.IAttachment;
import istad.chs.UserContext;
import istad.sql.DBObject;

import java.util.ArrayList;
import java.util.List;

public class CHSC_QUOTE extends DBObject {
	public int quoteID;
	public String dbID, quoteNumber, territoryID = "1";
	public List<Attachment> attachments = new ArrayList<>();
	public List<IQuote> responses = new ArrayList<>();

	public CHSC_QUOTE(int quoteID, String dbID, String quoteNumber) {
		this.quoteID = quoteID;
		this.dbID = dbID;
		this.quoteNumber = quoteNumber;
	}

	public int getQuoteID() {
		return quoteID;
	}

	public String getDBID() {
		return dbID;
	}

	public String getQuoteNumber() {
		return quoteNumber;
	}

	public String getFullQuoteNumber() {
		return dbID + "-" + quoteNumber;
	}

	public String getCreateTerritoryID() {
		return territoryID;
	}

	public IAttachment newAttachment(UserContext context) {
		Attachment att = new Attachment();
		attachments.add(att);
		return att;
	}
}
