// Stand-in for the host application: its string helpers.
package istad.util;

public class StringExtras {
	public static boolean isBlankNULL(String str) {
		return str == null || str.isBlank();
	}

	/** Drops every character of str that is one of chars. */
	public static String removeChars(String str, String chars) {
		StringBuilder sb = new StringBuilder();
		for (char c : str.toCharArray())
			if (chars.indexOf(c) < 0)
				sb.append(c);
		return sb.toString();
	}

	public static String right(String str, int n) {
		return str.length() <= n ? str : str.substring(str.length() - n);
	}

	public static String replace(String str, String find, String with) {
		return str.replace(find, with);
	}
}
