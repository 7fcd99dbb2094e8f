// Stand-in for the host application: a database row; saving adds it once to the in-memory rows.
package istad.sql;

import java.util.List;

public class DBObject {
	public void save(List<DBObject> rows) {
		if (!rows.contains(this))
			rows.add(this);
	}
}
