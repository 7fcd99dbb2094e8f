// Stand-in for the host application: an attachment row.
package ingen.oasis.swing.attachments;

import istad.sql.DBObject;

public class Attachment extends DBObject implements IAttachment {
	public String description, fileName, manufacturerID;
	public byte[] bytes;

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAttachment(byte[] bytes) {
		this.bytes = bytes;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setManufacturerID(String manufacturerID) {
		this.manufacturerID = manufacturerID;
	}
}
