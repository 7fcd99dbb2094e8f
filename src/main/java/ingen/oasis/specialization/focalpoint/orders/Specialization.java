package ingen.oasis.specialization.focalpoint.orders;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPTransferType;

import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import ingen.oasis.o2o.IOrderStatus;
import ingen.oasis.o2o.Messages;
import ingen.oasis.o2o.Routines;
import ingen.oasis.orders.PrintRenderer;
import ingen.oasis.orders.printrenderer.Data;
import ingen.oasis.orders.share.EDIMapOut850;
import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.datatransfer.MasterEnvelope;
import istad.chs.datatransfer.OrderStatusEnvelope;
import istad.chs.oasis.OASISTray;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.swing.PrinterJob;
import istad.sql.DBObject;
import istad.swing.Message;
import istad.util.Debug;
import istad.util.StringExtras;

import java.awt.Component;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import norian.edi.documents.IDocument;
import norian.edi.util.Envelope;

/**
 * Specialization for the new mapping/send order system.
*/

public class Specialization extends istad.chs.orders.Specialization {

	EDIMapOut850 edi;
	WorkgroupSetup_defaults wgDefaults;

	/**
	 * The edi mapper must be an EDIOut_orders, because send casts it to set the workgroup.
	 */
	public Specialization (EDIMapOut850 edi, WorkgroupSetup_defaults wgDefaults) {
		this.edi = edi;
		this.wgDefaults = wgDefaults;
	}

	@Override
	public boolean canESend (CHSC_MANUFACTURERS mfg, CHSC_PO po) {
		if (po.isBuySell () || po.isCanceledOrder ())
			return false;
		// Orders on hold, partial releases and actions 3 and 5 are kept off electronic send.
		if (po.getAction () == 3 || po.isHoldOrder () || po.isPartialRelease () || po.getAction () == 5)
			return false;		// do not send change orders, send instead through customer service
		return true;
	}

	/**
	 * Does this manufacturer require customers to send a web copy to factory?
	*/
	@Override
	public boolean requiresCustomerCopy (CHSC_MANUFACTURERS mfg, CHSC_PO po) {
		return true;								// send web copy with each order
	}

	@Override
	public boolean acceptsAttachments (CHSC_MANUFACTURERS mfg, CHSC_PO po) {
		return true;
	}

	/**
	 * Send data about the order to the factory via an ftp file.
	*/
	@Override
	public int send (Component cmp, CHSC_PO po, Data data, File[] atts) throws Exception {
		// send itself only rechecks buy/sell, canceled and action 3 orders; the other cases are
		// expected to be filtered by canESend.
		UserContext context = UserLogin.getContext (cmp, 8192, 1);
		int nSent = 0;

		// trading orders should not be sent electronically
		if (po.isBuySell () || po.isCanceledOrder ())
			Message.msg (cmp, "Contact factory directly!", "Factory does not accept order cancellations electronically. Contact your factory CSR.");

		// change orders should not be sent electronically
		else if (po.getAction () == 3)
			Message.msg (cmp, "Not shipping product.", "Factory does not process change orders. Please print the order and FAX (or E-Mail) the change to your factory customer service person.");

		// customer number must be assigned to retailer in performance -> manufacturer maintenance
		else if (isValid (cmp, context, po)) {

			WorkgroupSetup wg = WorkgroupSetup_factory.getFactory ().getForManufacturer (context, po.getCreateTerritoryID (), po.getManufacturerID (), wgDefaults);

			// we must set the workgroup in the 850 mapper so the agent number goes into the header
			EDIOut_orders edio = (EDIOut_orders)edi;
				// This must happen before transmitOrder builds the 850, or the header mapping has
				// no workgroup for the agent number.
				edio.setWG (wg);

			context.commit ();

			// transmit the order to factory ftp site
			nSent = transmitOrder (cmp, context, wg, po, atts);

			// get the PDF of form to send as web copy to customer and store in attachment table
			String strFileName = po.getPONumber ();
				// Punctuation and spaces are removed from the PO number so it can be used as a
				// temp file name prefix.
				strFileName = StringExtras.removeChars (strFileName, " `~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
			File file = File.createTempFile ("PO " + strFileName, ".pdf");
		
			PrintRenderer pr = new PrintRenderer (context, po, null);
			pr.getControl ().setAudienceManufacturer (true);
			pr.getControl ().setSuppressReprintMeeage (true);

			// The form is printed into the temp PDF, which is then sent and stored like any other
			// attachment.
			PrinterJob job = new PrinterJob (context, cmp, "file:pdf:" + file.getAbsoluteFile ());
			job.setFrontAndBack (false);
			job.setLaunch (false);
			job.print (pr.getDocuments ());
			job.closePrinter ();

			// now transmit attachments too
			transmitAttachments (context, wg, po, new File[] {file});
			file.delete ();

			// do we also have attachments to send?
			if (atts != null && atts.length > 0)
				transmitAttachments (context, wg, po, atts);

			context.commit ();
		}

		// This is 0 when the order was rejected or failed validation, and 1 after a transmit,
		// since transmitOrder returns 1 or throws.
		return nSent;
	}

	public EDIMapOut850 getEDI () {
		return edi;
	}

	public boolean isValid (Component cmp, UserContext context, CHSC_PO po) throws Exception {
		boolean bIsValid = true;

		// validation for the mfg agent number
		CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance ().getManufacturer (context, po.getManufacturerID ());
		// Both checks always run, so the user sees every missing value in one pass instead of one
		// per retry.
		if (StringExtras.isBlankNULL (mfg.getAgentNumber ())) {
			Message.msg (cmp, "No agent number", "Must set the agent number in the manufacturer setup for " + mfg.getManufacturerName () + "\n\nMake the changes and retry sending this order");
			bIsValid = false;
		}

		// retail customer account number must be added to the PO
		if (StringExtras.isBlankNULL (po.getAccountNumber ())) {
			Message.msg (cmp, "No customer account number", "Must set the customer account number in the manufacturer setup for " + mfg.getManufacturerName () + "\n\nMake the changes in the manufacturer editor, then add the same account number to this PO. Then retry sending the order.");
			bIsValid = false;
		}
	
		return bIsValid;
	}

	/**
	 * Copy selected files to the ftp site for 850's.
	**/
	public boolean transmitAttachments (UserContext context, WorkgroupSetup wg, CHSC_PO po, File[] fileAttach) throws Exception {
		CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance ().getManufacturer (context, po.getManufacturerID ());

		// For example agent "A1", account "C9" and PO "P5" give the prefix "850_A1_C9_P5_",
		// followed by the cleaned file name.
		String strFileBase = "850_" + mfg.getAgentNumber () + "_" + po.getAccountNumber () + "_" + po.getPONumber () + "_";

		// ftp to factory and transmit order
		FTPClient ftp = wg.getFTP ();
		ftp.debugResponses (true);
		ftp.setType (FTPTransferType.BINARY);
		ftp.setConnectMode (FTPConnectMode.PASV);
		ftp.chdir ("outdoc");

		// walk through any selected attachments and send to factory via ftp site
		for (File f: fileAttach) {

			// write file to ftp site with the 850 file name prefix
			byte[] bytes = istad.util.File.getBytes (f);
			if (bytes != null) {
				// A file whose bytes come back null is neither uploaded nor stored as an
				// attachment.
				ftp.put (bytes, strFileBase + cleanName (f.getName ()));

				// store file as an attachment of the PO
				IAttachment att = po.newAttachment (context);
					att.setDescription ("Sent to Focal Point: " + f.getName ());
					att.setAttachment (bytes);
					att.setFileName (f.getName ());

				((DBObject)att).save (context.getAnyConnection ());
			}

			// Each file is committed as it goes, so attachments already uploaded stay recorded if
			// a later file fails.
			context.commit ();
		}

		// A failed quit is only logged, so it never fails a transfer that already finished.
		try { ftp.quit (); } catch (Exception ex) { Debug.log (ex); }

		return true;
	}

	/**
	 * Removes spaces and slashes, keeps the last 15 characters so the extension survives, and uses
	 * "file.txt" when nothing is left.
	 */
	String cleanName (String strName) {
		// For example "Quote for job 42.pdf" becomes "Quoteforjob42.pdf" (17 characters), then
		// "oteforjob42.pdf".
		strName = StringExtras.removeChars (strName, " /\\");			// kill these certain unwanted chars
		if (strName.length () == 0)
			strName = "file.txt";
		else if (strName.length () > 15)
			strName = strName.substring (strName.length () - 15);		// keep a max of 15 char suffix
		return strName;
	}

	public int transmitOrder (Component cmp, UserContext context, WorkgroupSetup wg, CHSC_PO po, File[] atts) throws Exception {
		CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance ().getManufacturer (context, po.getManufacturerID ());

		SimpleDateFormat sdfDateFile = new SimpleDateFormat ("MMddyy");
		String strFileName = po.getPONumber ();
			strFileName = StringExtras.removeChars (strFileName, " `~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
			// For example PO "P-5" with sender "S1" and receiver "R2" gives "P5S1_R2_" plus the
			// MMddyy date and ".850".
			strFileName = strFileName + wg.getSenderID () + "_" + wg.getReceiverID () + "_" + sdfDateFile.format (context.getDBTime ()) + ".850";
			// Spaces that come from the sender or receiver IDs are turned into underscores.
			strFileName = strFileName.replace (" ", "_");


		File file = new File (strFileName);					// only used for its file name
	
		// get the 850 content
		IDocument doc = edi.getDocument (context, po, true, atts);

		// generate control number for envelope
		Date now = context.getDBTime ();
		// The control number is taken from the clock in milliseconds, with "000" as padding, and
		// cut to 9 characters.
		String strCN = "000" + now.getTime ();		// use a number based on time for now
			strCN = StringExtras.right (strCN, 9);

		// These are static settings on Envelope, so they must be made before wrapOne to take
		// effect.
		Envelope.setElementDelim ('^');				// set element/segment delimeters to what the factory is using
		Envelope.setSegmentDelim ('*');		

		// wrap the order in an envelope
		String strEnvelope = Envelope.wrapOne (now, wg.getSenderQualifier (), wg.getSenderID (),
			wg.getReceiverQualifier (), wg.getReceiverID (), strCN, "PO", true, doc);
		byte[] bAtt = strEnvelope.getBytes ();

		// ftp to factory and transmit order
		FTPClient ftp = wg.getFTP ();
		ftp.chdir ("out");

		send (context, ftp, po, file.getName (), "Order Transmit to " + mfg.getDisplayID (), bAtt);

		// The PO is marked as transmitted only after the put succeeded, since send throws on a
		// failed upload.
		po.setTransmitted ("Y");
		po.save (context.getAnyConnection ());
		context.commit ();

		return 1;
	}

	protected void send (UserContext context, FTPClient ftp, CHSC_PO po, String strFileName, String strDescription, byte[] bAtt) throws Exception  {
		try {
			ftp.put (bAtt, strFileName);
		} finally {
			// The session is closed before the attachment is saved, so a quit failure does not keep
			// the record from being stored.
			try { ftp.quit (); } catch (Exception ex) { Debug.log (ex); }
		}

		IAttachment att = po.newAttachment (context);
			att.setDescription (strDescription);
			att.setAttachment (bAtt);
			att.setFileName (strFileName);

		((DBObject)att).save (context.getAnyConnection ());
	}

	@Override
	public boolean canReceive () {
		return true;
	}

	@Override
	public void receive (UserContext context, CHSC_MANUFACTURERS mfg, MasterEnvelope env, long lID) throws Exception {

		OASISTray.showInformation ("Specialization", "Updating order status for " + mfg.getManufacturerName ());

		// get the EDI/FTP connection to use for this manufacturer
		WorkgroupSetup wg = WorkgroupSetup_factory.getFactory ().getForManufacturer (context, context.getAssignedTerritoryID (), mfg.getManufacturerID (), null);

		// make ftp connection
		FTPClient ftp = getFTP (wg);

		// go through the ftp directory and read/delete any 870 data files
		String[] strs;
		try { strs = ftp.dir ("."); } catch (Exception ex) { ftp.quit (); throw ex; }
		for (int nIndex = 0; nIndex < strs.length; nIndex++) {
			String strTarget = strs[nIndex].substring (strs[nIndex].lastIndexOf ("/") + 1, strs[nIndex].length ());
			// A leading dot is stripped, so hidden "870" files are matched and fetched by the name
			// without the dot.
			if (strTarget.startsWith ("."))
				strTarget = strTarget.substring (1, strTarget.length ());

			// read 870 files
			if (strTarget.startsWith ("870")) {
				try {
					// A null ftp means the previous session was closed, so it is reopened in the
					// agent number directory.
					if (ftp == null)
						ftp = getFTP (wg);

					// read document
					byte[] bytes = ftp.get (strTarget);						// get document
					ftp.quit ();
					ftp = null;

					String strXML = new String (bytes);					// convert doc to xml

					// create order status from document
					ingen.oasis.o2o.IDocument doc = Routines.getDocumentFactory ().createDocumentFromXML (strXML);
					// Documents that do not parse as an order status are left on the server
					// without any message.
					if (doc instanceof IOrderStatus) {							// did it parse?
						Messages msgs = new Messages ();				// storage for error messages/updates
						IOrderStatus ostatus = (IOrderStatus)doc;
						CHSC_PO po = Routines.getOrderRoutines().autoApply (null, context, msgs, ostatus, null, mfg.getManufacturerID (), true);		// try apply the 870
						// The file is deleted only after autoApply returns a PO; unmatched
						// statuses stay on the server and are added to the envelope.
						if (po != null) {										// good processing?
							if (ftp == null)									// get ftp connection
								ftp = getFTP (wg);
							ftp.delete (strTarget);								// remove document from remote site
							ftp.quit ();
							ftp = null;
						}
						else {
							// go ahead and use existing envelope
							env.addTransactionNoDuplicate (new OrderStatusEnvelope (context, ostatus, msgs.toString ()));
						}
					}
				} catch (Exception ex) {
					// An error only skips this file, which stays on the server for the next
					// receive.
					System.out.println ("For file: " + strTarget);
					System.out.println ("Transaction Error: " + ex);
					System.out.println (strTarget);
					Message.msg (null, "Error processing transaction:", ex);
				}
			}
		}

		if (ftp != null)									// close ftp session if not done above
			ftp.quit ();

		context.commit ();
	}

	FTPClient getFTP (WorkgroupSetup wg) throws Exception {
		FTPClient ftp = wg.getFTP ();					// get connection
		ftp.debugResponses (true);
		ftp.chdir (wg.getAgentNumber ());								// go to the agent number directory
		return ftp;
	}
}
