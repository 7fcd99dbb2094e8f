// Stand-in for the host application: its tray notices as console text.
package istad.chs.oasis;

public class OASISTray {
	public static void showInformation(String title, String text) {
		System.out.println(title + ": " + text);
	}
}
