// Stand-in for the host application: the base 850 (purchase order) mapping, BEG only, then the
// specialization's optional header mappings.
package ingen.oasis.orders.share;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

import java.text.SimpleDateFormat;

import norian.edi.documents.EDIDocument;
import norian.edi.documents.IDocument;

public class EDIMapOut850 {
	public IDocument getDocument(UserContext context, CHSC_PO po, boolean bIncludeEarnings, Object oUser) throws Exception {
		EDIDocument doc = new EDIDocument("850");
		doc.setValues("BEG", new String[] {"00", "SA", po.getPONumber(), "", new SimpleDateFormat("yyyyMMdd").format(context.getDBTime())});
		headerOptionalMappings(context, doc, po, bIncludeEarnings, oUser);
		return doc;
	}

	public void headerOptionalMappings(UserContext context, EDIDocument document, CHSC_PO po, boolean bIncludeEarnings, Object oUser) throws Exception {
	}
}
