// Stand-in for the host application: prints the quote form, as plain text, to the target.
package istad.chs.quotes;

import istad.chs.UserContext;
import istad.chs.swing.PrinterJob;

import java.awt.Component;
import java.util.Vector;

public class PrintRenderer {
	UserContext context;
	Component cmp;
	CHSC_QUOTE quote;
	String target;

	public PrintRenderer(Component cmp, UserContext context, CHSC_QUOTE quote, String target, Vector<Object> parmsV, String parmsS) {
		this.cmp = cmp;
		this.context = context;
		this.quote = quote;
		this.target = target;
	}

	public void setLaunch(boolean b) {
	}

	public void print() throws Exception {
		new PrinterJob(context, cmp, target).print("Quote " + quote.getFullQuoteNumber() + "\n");
	}
}
