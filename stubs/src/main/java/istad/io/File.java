// Stand-in for the host application: temporary files and writing bytes to a file.
package istad.io;

import java.nio.file.Files;

public class File {
	public static java.io.File createTempFile(String name) throws Exception {
		return Files.createTempDirectory("oasis").resolve(name).toFile();
	}

	public static void save(java.io.File file, byte[] bytes) throws Exception {
		Files.write(file.toPath(), bytes);
	}
}
