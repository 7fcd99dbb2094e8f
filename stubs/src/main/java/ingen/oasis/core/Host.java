// Stand-in for the host application: the example. It loads the host's data from a properties file,
// boots the plug-in as the host does and runs the job named on the command line:
// configure, send-order [files], receive, payment-download, send-quote [files], update-quote.
package ingen.oasis.core;

import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import ingen.oasis.specialization.focalpoint.Boot;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.datatransfer.MasterEnvelope;
import istad.chs.orders.CHSC_PO;
import istad.chs.payments.CHSC_PAYMENT;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.sql.DBObject;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;

public class Host {
	public static void main(String[] args) throws Exception {
		Properties p = new Properties();
		try (Reader reader = new FileReader(args[0])) {
			p.load(reader);
		}
		CHSC_MANUFACTURERS mfg = new CHSC_MANUFACTURERS(p.getProperty("manufacturer.id"), p.getProperty("manufacturer.name"), p.getProperty("manufacturer.agent"));
		CHSC_MANUFACTURERS_Factory.getInstance().add(mfg);
		WorkgroupSetup wg = new WorkgroupSetup();
		for (Field f : WorkgroupSetup.class.getFields())
			wg.set(f.getName(), p.getProperty("ftp." + f.getName()));
		WorkgroupSetup_factory.getFactory().store(mfg.getManufacturerID(), wg);
		UserContext context = UserLogin.getContext(null, 0, 0);
		CHSC_PO po = new CHSC_PO(p.getProperty("order.number"), p.getProperty("order.account"), mfg.getManufacturerID());
		po.save(context.getAnyConnection());
		CHSC_QUOTE quote = new CHSC_QUOTE(Integer.parseInt(p.getProperty("quote.id")), p.getProperty("quote.db"), p.getProperty("quote.number"));
		File[] files = Arrays.stream(args).skip(2).map(File::new).toArray(File[]::new);

		new Boot().registerFeatures(new BootSequence());
		istad.chs.supervisor.Specialization s = istad.chs.supervisor.Specialization.get("FocalPoint");
		System.out.println("Booted " + s.getReleaseTag());
		switch (args[1]) {
		case "configure":
			s.configure(null, mfg);
			wg = WorkgroupSetup_factory.getFactory().getForManufacturer(context, "1", mfg.getManufacturerID(), null);
			for (Field f : WorkgroupSetup.class.getFields())
				System.out.println("Stored " + f.getName() + " = " + f.get(wg));
			break;
		case "send-order":
			istad.chs.orders.Specialization orders = istad.chs.orders.Specialization.get(s);
			if (orders.canESend(mfg, po))
				System.out.println("Sent " + orders.send(null, po, new ingen.oasis.orders.printrenderer.Data(), files)
					+ "; transmitted " + po.transmitted + "; attachments " + po.attachments.size());
			break;
		case "receive":
			MasterEnvelope env = new MasterEnvelope();
			istad.chs.orders.Specialization.get(s).receive(context, mfg, env, 0);
			ingen.oasis.invoices.Specialization.get(s).receive(context, mfg, env, 0);
			System.out.println("Order " + po.poNumber + " status " + po.status);
			for (DBObject row : context.getAnyConnection())
				if (row instanceof istad.chs.payments.CHSC_INVOICE)
					System.out.println("Invoice " + ((istad.chs.payments.CHSC_INVOICE)row).invoiceNumber);
			env.transactions.forEach(t -> System.out.println("Not applied: " + t));
			break;
		case "payment-download":
			CHSC_PAYMENT pmt = new CHSC_PAYMENT(mfg.getManufacturerID());
			System.out.println("Downloaded " + ingen.oasis.payments2.interapp.Specialization.get(s).download(null, context, mfg.getManufacturerID(), pmt, null)
				+ "; check " + pmt.checkNumber + " " + pmt.checkAmount + "; lines " + pmt.lines.size());
			break;
		case "send-quote":
			istad.chs.quotes.printrenderer.Data data = new istad.chs.quotes.printrenderer.Data(mfg);
			data.parmsV.add(mfg.getManufacturerID());
			System.out.println("Sent " + istad.chs.quotes.Specialization.get(s).send(null, quote, data, files) + "; attachments " + quote.attachments.size());
			break;
		case "update-quote":
			istad.chs.quotes.Specialization.get(s).updateRFQResponse1MFG(null, context, quote, mfg.getManufacturerID());
			System.out.println("Quote " + quote.getQuoteID() + " responses " + quote.responses.size());
			break;
		default:
			System.out.println("Unknown job " + args[1]);
		}
	}
}
