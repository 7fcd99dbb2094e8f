// Stand-in for the host application: parses O2O XML with the JDK into the document its root names.
package ingen.oasis.o2o;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class DocumentFactory {
	public IDocument createDocumentFromXML(String xml) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		switch (root.getTagName()) {
		case "Invoice":
			return new IInvoice() {
				public String getInvoiceNumber() { return text(root, "InvoiceNumber"); }
				public String getPONumber() { return text(root, "PONumber"); }
			};
		case "OrderStatus":
			return new IOrderStatus() {
				public String getPONumber() { return text(root, "PONumber"); }
				public String getStatus() { return text(root, "Status"); }
			};
		case "Quote":
			return new IQuote() {
				public Integer getYourQuoteID() { String s = text(root, "YourQuoteID"); return s == null ? null : Integer.valueOf(s); }
				public BigDecimal getPrice() { String s = text(root, "Price"); return s == null ? null : new BigDecimal(s); }
			};
		default:
			return new IDocument() {};
		}
	}

	static String text(Element root, String name) {
		var nodes = root.getElementsByTagName(name);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}
}
