package ingen.oasis.specialization.focalpoint.invoices;

import com.enterprisedt.net.ftp.FTPClient;

import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IInvoice;
import ingen.oasis.o2o.Messages;
import ingen.oasis.o2o.Routines;

import istad.chs.UserContext;
import istad.chs.datatransfer.InvoiceEnvolope;
import istad.chs.datatransfer.MasterEnvelope;
import istad.chs.oasis.OASISTray;
import istad.chs.payments.CHSC_INVOICE;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.swing.Message;

public class Specialization extends ingen.oasis.invoices.Specialization {

	@Override
	public boolean canReceive () {
		return true;
	}

	/**
	 * poll an FTP site and pick up 810 files and store them locally.
	 **/
	@Override
	public void receive (UserContext context, CHSC_MANUFACTURERS mfg, MasterEnvelope env, long lID) throws Exception {
		OASISTray.showInformation ("Specialization", "Updating invoices for " + mfg.getManufacturerName());

		// get ftp setup (same as for sending orders)
		WorkgroupSetup wg = WorkgroupSetup_factory.getFactory ()
			.getForManufacturer (context, context.getAssignedTerritoryID (), mfg.getManufacturerID (), null);

		// make ftp connection
		FTPClient ftp = getFTP (wg);

		// get files from the agent number directory
		String[] strs;
		try { strs = ftp.dir ("."); } catch (Exception ex) { ftp.quit (); throw ex; }
		// The directory listing is taken once, before any file is fetched, so every file is
		// handled from that first snapshot.
		for (int nIndex = 0; nIndex < strs.length; nIndex++) {

			// get file name from returned path
			String strTarget = strs[nIndex].substring (strs[nIndex].lastIndexOf ("/") + 1, strs[nIndex].length ());
			// A leading dot is stripped, so hidden "810" files are matched and fetched by the name
			// without the dot.
			if (strTarget.startsWith ("."))
				strTarget = strTarget.substring (1, strTarget.length ());

			// check if file name is for an invoice
			if (strTarget.startsWith ("810")) {
				try {
					// A null ftp means the previous session was closed, so it is reopened in the
					// agent number directory before use.
					if (ftp == null)
						ftp = getFTP (wg);

					// read document
					byte[] bytes = ftp.get (strTarget);						// get document
					ftp.quit ();
					ftp = null;

					String strXML = new String (bytes);						// convert to string

					// create invoice from document
					IDocument doc = Routines.getDocumentFactory ().createDocumentFromXML (strXML);
					if (doc instanceof IInvoice) {							// process invoice
						Messages msgs = new Messages ();					// storage for any error messages 
						
						IInvoice inv = (IInvoice)doc;						// get it as actual invoice
						CHSC_INVOICE invO = Routines.getOrderRoutines ().createInvoice (null, context, msgs, inv);		// apply the document
						// The file is deleted from the server only after it is applied; otherwise
						// it stays and is fetched again on the next receive.
						if (invO != null) {									// good processing?
							if (ftp == null)									// get ftp connection if needed
								ftp = getFTP (wg);
							ftp.delete (strTarget);								// remove file from the ftp server
							ftp.quit ();
							ftp = null;
						}
						else {
							// warn that not matched against any transaction in the system.
							env.addTransactionNoDuplicate (new InvoiceEnvolope (context, inv, msgs.toString ()));
						}			
					}
				} catch (Exception ex) {
					// A failure here only affects this file, which stays on the server, and the
					// loop goes on with the next one.
					System.out.println ("For file: " + strTarget);
					System.out.println ("Transaction Error: " + ex);
					System.out.println (strTarget);
					Message.msg (null, "Error processing transaction:", ex);
				}
			}
		}

		// A session is still open here when no invoice file was fetched or the fetch itself
		// failed.
		if (ftp != null)									// close ftp session
			ftp.quit ();

		context.commit ();
	}

	/**
	 * Opens a session from the workgroup setup and moves into the agent number directory, where
	 * the 810 files are listed.
	 */
	FTPClient getFTP (WorkgroupSetup wg) throws Exception {
		FTPClient ftp = wg.getFTP ();					// get connection
		ftp.debugResponses (true);
		ftp.chdir (wg.getAgentNumber ());								// go to the agent number directory
		return ftp;
	}
}
