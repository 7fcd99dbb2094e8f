/*
 * Lets the user fetch a payment file from the manufacturer's FTP area and import it. The .csv
 * files in the agent-number directory are listed, the user picks one in a SelectOne dialog, and
 * the chosen file is fetched into a temp file and parsed by CheckScanner. Each FTP step opens its
 * own connection through getFTP and quits it in a finally block.
 */
package ingen.oasis.specialization.focalpoint.payments;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPTransferType;

import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import ingen.oasis.payments2.interapp.IDeductionAdder;

import istad.chs.UserContext;
import istad.chs.payments.CHSC_PAYMENT;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.swing.SelectOne;

import java.awt.Component;
import java.io.File;

public class Specialization extends ingen.oasis.payments2.interapp.Specialization
{
	@Override
	public boolean hasPaymentDownload(String strManufacturerID) throws Exception
	{
		// Every manufacturer is reported as having a payment download.
		return true;
	}

	@Override
	public boolean download(Component cmp, UserContext context, String strManufacturerID, CHSC_PAYMENT pmt, IDeductionAdder ida) throws Exception
	{
		CHSC_MANUFACTURERS mfg=CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
		WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer(context, context.getAssignedTerritoryID(), pmt.getManufacturerID(), null);
		// Commits after the lookups, before the slower FTP and user steps begin.
		context.commit();

		FTPClient ftp = getFTP(mfg,wg);
		String strFiles[];
		// The listing connection is closed even if dir throws, and a new connection is opened for
		// the download.
		try { strFiles = ftp.dir("*.csv"); } finally { ftp.quit(); }
		Object o = SelectOne.activate(cmp, "Select Payemnt File", 300, 300, strFiles);
		// Only a String result means the user picked a file. Otherwise nothing is imported, but
		// true is still returned.
		if (o instanceof String) //Selected
		{
			String strFile = (String) o; 
			ftp = getFTP(mfg,wg);
			byte[] bytes;
			try { bytes = ftp.get(strFile); } finally { ftp.quit(); }
			File file= istad.io.File.createTempFile(strFile);
			istad.io.File.save(file, bytes);
			CheckScanner cs = new CheckScanner(context, file);
			cs.parse(cmp, pmt, ida);
		}
		
		return true;
	}

	/**
	 * Uses binary transfer and passive mode and moves into the manufacturer's agent-number
	 * directory, where both the listing and the download happen.
	 */
	FTPClient getFTP(CHSC_MANUFACTURERS mfg, WorkgroupSetup wg) throws Exception
	{
		FTPClient ftp = wg.getFTP();
		ftp.debugResponses(true);
		ftp.setType(FTPTransferType.BINARY);
		ftp.setConnectMode(FTPConnectMode.PASV);
		String strAgentNumber=wg.getAgentNumber(mfg);
		ftp.chdir(strAgentNumber);  
		return ftp;
	}
}
