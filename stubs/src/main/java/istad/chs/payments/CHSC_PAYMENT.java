// Stand-in for the host application: a payment, with the lines loaded into it.
package istad.chs.payments;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CHSC_PAYMENT {
	public String manufacturerID, checkNumber;
	public BigDecimal checkAmount;
	public List<String> lines = new ArrayList<>();

	public CHSC_PAYMENT(String manufacturerID) {
		this.manufacturerID = manufacturerID;
	}

	public String getManufacturerID() {
		return manufacturerID;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public void setCheckAmount(BigDecimal checkAmount) {
		this.checkAmount = checkAmount;
	}
}
