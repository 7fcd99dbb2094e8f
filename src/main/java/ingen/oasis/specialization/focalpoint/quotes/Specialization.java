/*
 * Exchanges quote requests and responses with the manufacturer over FTP, using a WorkgroupSetup
 * looked up by territory and manufacturer with wgDefaults. send checks the agent number and
 * uploads the RFQ XML to Oasis-Out. It then renders the quote to a PDF and uploads that file and
 * any user files to Oasis-OutDoc, saving each upload as a quote attachment. updateRFQResponse1MFG
 * scans the agent directory for files whose names start with "840". It parses each as XML, imports
 * the responses for this quote through a dialog, and deletes each imported file on the server.
 */
package ingen.oasis.specialization.focalpoint.quotes;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPTransferType;

import ingen.oasis.gc.edi.download.Downloader;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IQuote;
import ingen.oasis.o2o.Routines;
import ingen.oasis.quotes2.data.old.QuoteTransactionSet;
import ingen.oasis.quotes2.o2o.RFQ;
import ingen.oasis.quotes2.o2o.actions.ImportQuoteResponse_dialog;
import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.oasis.OASISTray;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.PrintRenderer;
import istad.chs.quotes.printrenderer.Data;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.sql.DBObject;
import istad.swing.Message;
import istad.util.Debug;
import istad.util.StringExtras;

import java.awt.Component;
import java.io.File;
import java.text.SimpleDateFormat;

public class Specialization extends istad.chs.quotes.Specialization
{
	WorkgroupSetup_defaults wgDefaults;

	public Specialization(WorkgroupSetup_defaults wgDefaults)
	{
		this.wgDefaults=wgDefaults;
	}

	Downloader downloader;
	public void setDownloader(Downloader d) {downloader=d;}
	/**
	 * Creates a Downloader on first use; setDownloader replaces it.
	 */
	public Downloader getDownloader () {if (downloader==null) downloader=new Downloader();return downloader;}

	@Override
	public boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_QUOTE quote)
	{
		return true;
	}

	@Override
	public void updateRFQResponse1MFG(Component cmp, UserContext context, CHSC_QUOTE quote, String strManufacturerID)
	{
		try
		{
			OASISTray.showInformation("Specialization", "Updating quote for " + strManufacturerID);
			WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer(context, quote.getCreateTerritoryID(), strManufacturerID, wgDefaults);
			FTPClient ftp = getFTP(wg);
			String[] strs;
			// If listing fails, the connection is quit before the error reaches the outer catch.
			try { strs=ftp.dir("."); } catch (Exception ex) { ftp.quit(); throw ex; }
			for (int nIndex = 0; nIndex < strs.length; nIndex++)
			{
				// Keeps the text after the last "/" and then drops one leading dot, so "in/.840_A"
				// becomes "840_A".
				String strTarget = strs[nIndex].substring(strs[nIndex].lastIndexOf("/") + 1, strs[nIndex].length());
				if (strTarget.startsWith("."))
					strTarget = strTarget.substring(1, strTarget.length());
				if (strTarget.startsWith("840"))
				{
					try
					{
						// The connection is quit after every download, so ftp is null between
						// files and gets reopened when needed.
						if (ftp == null)
							ftp = getFTP(wg);
						byte[] bytes=ftp.get(strTarget);
						ftp.quit();
						ftp = null;
						String strXML=new String(bytes);
						IDocument doc=Routines.getDocumentFactory().createDocumentFromXML(strXML);
						if (doc instanceof IQuote)
						{
							IQuote iquote=(IQuote) doc;
							// Responses for other quotes are left on the server untouched.
							if (iquote.getYourQuoteID() !=null && iquote.getYourQuoteID().intValue()==quote.getQuoteID()) //this quote
							{
								boolean bProcessed=ImportQuoteResponse_dialog.activate(cmp,context,quote,iquote);
								// The remote file is deleted only when the dialog reports it
								// processed, so a declined response shows up again on the next
								// update.
								if (bProcessed)
								{
									if (ftp==null) ftp = getFTP(wg);
									//delete source file
									ftp.delete(strTarget);
									ftp.quit();
									ftp = null;
								}
							}
						}
					}
					catch (Exception ex)
					{
						// A failure on one file is logged and shown, and the loop moves on to the
						// next file.
						System.out.println("For file: " + strTarget);
						System.out.println("Transaction Error: " + ex);
						System.out.println(strTarget);
						Message.msg(null, "Error processing transaction:", ex);
					}
				}
			}
			// Quits any connection still open, for example when no file name starts with "840".
			if (ftp!=null) ftp.quit();
			context.commit();
		}
		catch (Exception ex)
		{
			Message.msg(null, "Error accessing quote", ex);
		}
	}

	/**
	 * Moves into the agent-number directory from the no-argument getAgentNumber and sets no
	 * transfer type or connect mode.
	 */
	FTPClient getFTP(WorkgroupSetup wg) throws Exception
	{
		FTPClient ftp = wg.getFTP();
		ftp.debugResponses(true);
		ftp.chdir(wg.getAgentNumber());
		return ftp;
	}

	@Override
	public boolean isValid(Component cmp, CHSC_QUOTE quote, Data data)
	{
		boolean bIsValid = true;
		CHSC_MANUFACTURERS mfg = data.getManufacturer();
		if (StringExtras.isBlankNULL(mfg.getAgentNumber()))
		{
			Message.msg(cmp, "No agent number", 
				"Must set the agent number in the manufacturer setup for " + mfg.getManufacturerName() +
				"\n\nMake the changes and retry sending this quote request");
			bIsValid = false;
		}

		return bIsValid;
	}

	@Override
	public boolean acceptsAttachments(CHSC_MANUFACTURERS mfg, CHSC_QUOTE quote)
	{
		return true;
	}

	@Override
	public boolean send(Component cmp, CHSC_QUOTE quote, Data data, File[] fileAttach) throws Exception
	{
		boolean bSent=false;

		// A failed check returns before any login, FTP or database work.
		if (!isValid(cmp, quote,data))
		   return false;

		UserContext context = UserLogin.getContext(cmp, 512, 1);
		WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer(context, quote.getCreateTerritoryID(), data.getManufacturer().getManufacturerID(), wgDefaults);
		context.commit();

		// The RFQ result is what send returns. Exceptions from the PDF or attachment steps below
		// still propagate.
		bSent = transmitQuote(cmp, context, wg, quote, data, fileAttach);

		String strFileName=quote.getDBID() + "-" + quote.getQuoteNumber();
		// This character set keeps "-", so DBID 7 with quote number "Q 12/3" gives "7-Q123".
		strFileName=StringExtras.removeChars(strFileName, " `~!@#$%^&*()_=+[]\\{}|;':\"/?,.<>");
		File file = File.createTempFile("Quote " + strFileName, ".pdf");
		PrintRenderer pr = new PrintRenderer(cmp, context, quote, "file:pdf:" + file.getAbsoluteFile(), data.getParmsV(), data.getParmsS());
		pr.setLaunch(false);
		pr.print();

		transmitAttachments(context, wg, quote, data, new File[] {file});
		// The temp PDF is removed once uploaded, and its bytes are already saved as an attachment.
		file.delete();

		if (fileAttach!=null && fileAttach.length>0)
			transmitAttachments(context, wg, quote, data, fileAttach);

		context.commit();

		return bSent;
	}

	public boolean transmitAttachments(UserContext context, WorkgroupSetup wg, CHSC_QUOTE quote, Data data, File[] fileAttach) throws Exception
	{
		CHSC_MANUFACTURERS mfg=data.getManufacturer();
		String strAgentNumber=wg.getAgentNumber(mfg);
		// Agent "A1" and full quote number "Q100" give "840_A1_000000_Q100_", and the cleaned file
		// name is added after it.
		String strFileBase = "840_" + strAgentNumber + "_000000_" + quote.getFullQuoteNumber() + "_";

		FTPClient ftp = wg.getFTP();
		ftp.debugResponses(true);
		ftp.setType(FTPTransferType.BINARY);
		ftp.setConnectMode(FTPConnectMode.PASV);
		ftp.chdir("Oasis-OutDoc");  

		// Each file is uploaded, saved as an attachment and committed on its own, so files done
		// before a failure stay recorded.
		for (File f : fileAttach)
		{
			byte[] bytes=istad.util.File.getBytes(f);
			ftp.put(bytes, strFileBase + cleanName(f.getName()));
			IAttachment att = quote.newAttachment(context);
			att.setDescription("Sent to Focal Point: " + f.getName());
			att.setAttachment(bytes);
			att.setFileName(f.getName());
			((DBObject)att).save(context.getAnyConnection());
			context.commit();
		}

		// A failed quit is only logged because the uploads are already done.
		try {ftp.quit();}catch(Exception ex) {Debug.log(ex);}
		return true;
	}

	/**
	 * Removes spaces and slashes, turns an empty result into "file.txt", and keeps only the last
	 * 15 characters: "Quote Drawing Rev2.pdf" becomes "DrawingRev2.pdf".
	 */
	String cleanName(String str)
	{
		str = StringExtras.removeChars(str, " /\\");
		if (str.length()==0) str="file.txt";
		else
		if (str.length()>15) str=str.substring(str.length()-15);
		return str;
	}

	public boolean transmitQuote(Component cmp, UserContext context, WorkgroupSetup wg,
		 CHSC_QUOTE quote, 
		 Data data,
		 File[] fileAttach) throws Exception
	{
		CHSC_MANUFACTURERS mfg=data.getManufacturer();

		SimpleDateFormat sdfDateFile = new SimpleDateFormat("MMddyy");
		String strFileName=quote.getFullQuoteNumber();
		// Unlike the PDF name, "-" is removed here too. With sender S and receiver R, "Q-100"
		// becomes "Q100S_R_" + MMddyy date + ".840".
		strFileName=StringExtras.removeChars(strFileName, " `~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
		strFileName = strFileName + wg.getSenderID() +"_" + wg.getReceiverID() + "_"+ sdfDateFile.format(context.getDBTime())+".840";
		strFileName=strFileName.replace(" ","_");
		// The File is used only for its name, and nothing is written locally.
		File file = new File(strFileName);
		DBObject dboSendingTo=null;	
		QuoteTransactionSet set = new QuoteTransactionSet(context, quote);
		RFQ qo2o = new RFQ(context, set, dboSendingTo, data.getParmsV());
		String str=qo2o.getXML();
		// Removes the xsi namespace declaration and the schema location from the XML; the text,
		// newlines included, must match exactly.
		str = StringExtras.replace(str,"\nxmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n","");
		str = StringExtras.replace(str,"xsi:noNamespaceSchemaLocation=\"O2O-RFQ.xsd\"\n","");
		System.out.println(str);
		// getBytes with no charset uses the platform default encoding.
		byte[] bAtt=str.getBytes();

		FTPClient ftp = wg.getFTP();
		ftp.debugResponses(true);
		ftp.chdir("Oasis-Out");
		try
		{
			ftp.put(bAtt, file.getName()); //Use the modified name
		}
		finally
		{
			try{ftp.quit();}catch(Exception ex) {Debug.log(ex);}
		}

		// The attachment is recorded only after the upload succeeds, with ".txt" added to the file
		// name.
		IAttachment att = quote.newAttachment(context);
		att.setDescription("RFQ Transmit to " + mfg.getDisplayID());
		att.setAttachment(bAtt);
		att.setManufacturerID(mfg.getManufacturerID());
		att.setFileName(file.getName() + ".txt");
		((DBObject)att).save(context.getAnyConnection());
		context.commit();

		return true;
	}
}
