// Stand-in for the host application: its debug log, on the console.
package istad.util;

public class Debug {
	public static void log(Exception ex) {
		System.out.println("Debug: " + ex);
	}
}
