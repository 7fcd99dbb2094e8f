// Stand-in for the EDI library: wraps one transaction set in X12 ISA/GS/ST ... SE/GE/IEA.
package norian.edi.util;

import norian.edi.documents.IDocument;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Envelope {
	static char elementDelim = '*', segmentDelim = '~';

	public static void setElementDelim(char delim) {
		elementDelim = delim;
	}

	public static void setSegmentDelim(char delim) {
		segmentDelim = delim;
	}

	public static String wrapOne(Date date, String senderQualifier, String senderID, String receiverQualifier,
			String receiverID, String control, String functionalID, boolean ackRequested, IDocument doc) {
		String yymmdd = new SimpleDateFormat("yyMMdd").format(date), hhmm = new SimpleDateFormat("HHmm").format(date);
		StringBuilder sb = new StringBuilder();
		segment(sb, "ISA", "00", "          ", "00", "          ", senderQualifier, String.format("%-15s", senderID),
			receiverQualifier, String.format("%-15s", receiverID), yymmdd, hhmm, "U", "00401", control,
			ackRequested ? "1" : "0", "P", ">");
		segment(sb, "GS", functionalID, senderID, receiverID, new SimpleDateFormat("yyyyMMdd").format(date), hhmm,
			control, "X", "004010");
		segment(sb, "ST", doc.getTransactionSetID(), "0001");
		for (List<String> s : doc.getSegments())
			segment(sb, s.toArray(new String[0]));
		segment(sb, "SE", String.valueOf(doc.getSegments().size() + 2), "0001");
		segment(sb, "GE", "1", control);
		segment(sb, "IEA", "1", control);
		return sb.toString();
	}

	static void segment(StringBuilder sb, String... elements) {
		List<String> list = new ArrayList<>();
		for (String e : elements)
			list.add(e == null ? "" : e);
		sb.append(String.join(String.valueOf(elementDelim), list)).append(segmentDelim);
	}
}
