// Stand-in for the host application: message dialogs as console text.
package istad.swing;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Message {
	public static void msg(Component cmp, String title, String text) {
		System.out.println(title + ": " + text);
	}

	public static void msg(Component cmp, String title, Exception ex) {
		System.out.println(title + ": " + ex);
	}

	/** Reads one line of the user's answer from System.in, byte by byte so nothing is read ahead. */
	public static String readLine() throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = System.in.read()) >= 0 && c != '\n')
			line.write(c);
		return c < 0 && line.size() == 0 ? null : line.toString().trim();
	}
}
