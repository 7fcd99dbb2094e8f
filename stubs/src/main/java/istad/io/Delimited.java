// Stand-in for the host application: a reader of delimited text with a header line.
package istad.io;

import java.io.BufferedReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.regex.Pattern;

public class Delimited {
	BufferedReader reader;
	String delimiter = ",";
	String[] headers = {}, values;

	public Delimited(Reader reader) {
		this.reader = new BufferedReader(reader);
	}

	public void setDelmimeters(String delimiter) {
		this.delimiter = delimiter;
	}

	public void readHeaders() throws Exception {
		if (readLine() != null)
			headers = values;
	}

	public int getHeader(String name) {
		return Arrays.asList(headers).indexOf(name);
	}

	public String[] readLine() throws Exception {
		String line = reader.readLine();
		values = line == null ? null : line.split(Pattern.quote(delimiter), -1);
		return values;
	}

	public String get(int i) {
		return i < values.length ? values[i] : null;
	}

	public BigDecimal getBigDecimal(int i) {
		String str = get(i);
		return str == null || str.isBlank() ? null : new BigDecimal(str.trim());
	}

	public void close() throws Exception {
		reader.close();
	}
}
