package ingen.oasis.specialization.focalpoint.payments;

import ingen.oasis.payments2.interapp.pl.ICheckAuditItem;

import java.math.BigDecimal;

/**
 * Holds only the PO and invoice numbers from one download row, stored as given, null included.
 */
public class CheckAuditItem implements ICheckAuditItem
{
	String strPONumber;
	String strInvoiceNumber;
	
	public CheckAuditItem(String strPONumber, String strInvoiceNumber)
	{
		this.strPONumber=strPONumber;
		this.strInvoiceNumber=strInvoiceNumber;
	}
	@Override
	public String getCustomerAccount() {
		//Todo Read Customer Account
		return null;
	}

	@Override
	public String getCustomerName() {
		//ToDo Read Customer Name
		return null;
	}

	@Override
	public String getInvoiceDate() {
		//ToDo Read Invoice Date
		return null;
	}

	@Override
	public BigDecimal getInvoiceEarnings() {
		//ToDo Read Invoice Earnings
		return null;
	}

	@Override
	public String getInvoiceNumber() {
		return strInvoiceNumber;
	}

	@Override
	public BigDecimal getInvoiceSellAmount() {
		//ToDo Read Invoice Sell Amount
		return null;
	}

	@Override
	public String getPOEntryDate() {
		//ToDo Read PO date
		return null;
	}

	@Override
	public String getPONumber() {
		return strPONumber;
	}

}
