// Stand-in for the host application: an attachment of an order or a quote.
package ingen.oasis.swing.attachments;

public interface IAttachment {
	void setDescription(String description);

	void setAttachment(byte[] bytes);

	void setFileName(String fileName);

	void setManufacturerID(String manufacturerID);
}
