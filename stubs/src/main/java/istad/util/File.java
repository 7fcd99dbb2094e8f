// Stand-in for the host application: reads a whole file.
package istad.util;

import java.nio.file.Files;

public class File {
	public static byte[] getBytes(java.io.File file) {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (Exception ex) {
			return null;
		}
	}
}
