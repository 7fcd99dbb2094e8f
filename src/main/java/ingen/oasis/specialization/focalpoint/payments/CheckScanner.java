/*
 * Reads a pipe-delimited check download that starts with a header row and feeds each row into a
 * PaymentLoader for the payment's manufacturer. The TYPE column picks how a row is handled:
 * invoice rows go to the loader with a CheckAuditItem holding the PO and invoice numbers,
 * adjustment rows go to the loader as adjustments, and check rows set the check number and amount
 * on the payment. The loader's result is printed under a title built while rows are read.
 */
package ingen.oasis.specialization.focalpoint.payments;

import ingen.oasis.payments2.interapp.IDeductionAdder;
import ingen.oasis.payments2.interapp.pl.PaymentLoader;

import istad.chs.UserContext;
import istad.chs.payments.CHSC_PAYMENT;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.io.Delimited;

import java.awt.Component;
import java.io.File;
import java.io.FileReader;
import java.math.BigDecimal;

public class CheckScanner
{
	UserContext context;
	File file;
	
	public CheckScanner(UserContext context, File file)
	{
		this.context=context;
		this.file=file;
	}
	
	public void parse(Component cmp, CHSC_PAYMENT pmt, IDeductionAdder ida) throws Exception
	{
		Delimited del = new Delimited(new FileReader(file));
		// The delimiter must be set before readHeaders so that the header row is also split on
		// "|".
		del.setDelmimeters("|");
		del.readHeaders();
		// Column positions are found once here and reused for every row; a negative index means
		// the header is absent.
		int nInvoice=del.getHeader("INVOICE");
		int nAmount=del.getHeader("AMOUNT");
		int nType=del.getHeader("TYPE");  //I=Invoice, A=Adjustment, C=Check
		int nPONumber=del.getHeader("PONUMBER");
		int nDescription=del.getHeader("DESCRIPTION");

		// All five columns are required, and a missing one stops the import before any row is read
		// or the loader is built.
		if (nInvoice<0)
			throw new Exception ("Missing column 'INVOICE' in download");
		if (nAmount<0)
			throw new Exception ("Missing column 'AMOUNT' in download");
		if (nType<0)
			throw new Exception ("Missing column 'TYPE' in download");
		if (nPONumber<0)
			throw new Exception ("Missing column 'PONUMBER' in download");
		if (nDescription<0)
			throw new Exception ("Missing column 'DESCRIPTION' in download");

		CHSC_MANUFACTURERS mfg=CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, pmt.getManufacturerID());
		
		String strTitle="Check Download for " + mfg.getManufacturerName();
		
		PaymentLoader pl = new PaymentLoader(context, mfg, pmt, ida);
		String strInvoice, strPONumber, strType, strDescription;
		BigDecimal bdAmount;
		// Each readLine moves to the next row that the get calls below read from, and null ends
		// the loop.
		while (del.readLine()!=null)
		{
			strInvoice=del.get(nInvoice);
			bdAmount=del.getBigDecimal(nAmount);
			strType=del.get(nType);
			strPONumber=del.get(nPONumber);
			strDescription=del.get(nDescription);
			CheckAuditItem cai = new CheckAuditItem(strPONumber, strInvoice);
			// Rows with a null or unknown TYPE are skipped, and the match is case-sensitive, so
			// "i" is not an invoice.
			if (strType!=null)
			{
				if (strType.equals("I"))
					pl.addInvoice(strInvoice, cai, bdAmount);
				else
				if (strType.equals("A"))
					pl.addAdjustment(strInvoice, strPONumber, strDescription, bdAmount);
				else
				if (strType.equals("C"))
				{
					// On a check row the INVOICE column holds the check number: TYPE C, INVOICE
					// 12345, AMOUNT 500.00 sets check 12345 for 500.00 and adds " Check# 12345" to
					// the title. With several check rows the last one sets the payment, but each
					// adds to the title.
					pmt.setCheckNumber(strInvoice);
					pmt.setCheckAmount(bdAmount);
					strTitle=strTitle + " Check# " + strInvoice;
				}
			}
		}
		del.close();
		pl.print(cmp,strTitle);
	}
}
