// Stand-in for the host application: the login, always the one logged-in user's context.
package istad.chs;

import java.awt.Component;

public class UserLogin {
	public static UserContext context = new UserContext();

	public static UserContext getContext(Component cmp, int rights, int n) {
		return context;
	}
}
