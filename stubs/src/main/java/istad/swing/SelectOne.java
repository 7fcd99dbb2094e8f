// Stand-in for the host application: the pick-one dialog as a numbered console list.
package istad.swing;

import java.awt.Component;

public class SelectOne {
	public static Object activate(Component cmp, String title, int width, int height, Object[] items) throws Exception {
		System.out.println(title);
		for (int i = 0; i < items.length; i++)
			System.out.println((i + 1) + ") " + items[i]);
		String line = Message.readLine();
		try {
			return items[Integer.parseInt(line) - 1];
		} catch (RuntimeException ex) {
			return null;
		}
	}
}
