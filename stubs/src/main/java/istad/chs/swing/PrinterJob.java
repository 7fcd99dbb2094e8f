// Stand-in for the host application: a print job; with the target "file:pdf:PATH" it writes the
// documents' text to PATH instead of rendering a PDF.
package istad.chs.swing;

import istad.chs.UserContext;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;

public class PrinterJob {
	String target;

	public PrinterJob(UserContext context, Component cmp, String target) {
		this.target = target;
	}

	public void setFrontAndBack(boolean b) {
	}

	public void setLaunch(boolean b) {
	}

	public void print(String documents) throws Exception {
		Files.writeString(Path.of(target.substring("file:pdf:".length())), documents);
	}

	public void closePrinter() {
	}
}
