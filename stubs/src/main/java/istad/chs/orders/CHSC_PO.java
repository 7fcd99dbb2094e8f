// Stand-in for the host application: a purchase order row.
package istad.chs.orders;

import ingen.oasis.swing.attachments.Attachment;
import ingen.oasis.swing.attachments.IAttachment;
import istad.chs.UserContext;
import istad.sql.DBObject;

import java.util.ArrayList;
import java.util.List;

public class CHSC_PO extends DBObject {
	public String poNumber, accountNumber, manufacturerID, territoryID = "1", transmitted, status;
	public int action;
	public boolean buySell, canceled, hold, partialRelease;
	public List<Attachment> attachments = new ArrayList<>();

	public CHSC_PO(String poNumber, String accountNumber, String manufacturerID) {
		this.poNumber = poNumber;
		this.accountNumber = accountNumber;
		this.manufacturerID = manufacturerID;
	}

	public String getPONumber() {
		return poNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getManufacturerID() {
		return manufacturerID;
	}

	public String getCreateTerritoryID() {
		return territoryID;
	}

	public int getAction() {
		return action;
	}

	public boolean isBuySell() {
		return buySell;
	}

	public boolean isCanceledOrder() {
		return canceled;
	}

	public boolean isHoldOrder() {
		return hold;
	}

	public boolean isPartialRelease() {
		return partialRelease;
	}

	public void setTransmitted(String transmitted) {
		this.transmitted = transmitted;
	}

	public IAttachment newAttachment(UserContext context) {
		Attachment att = new Attachment();
		attachments.add(att);
		return att;
	}
}
