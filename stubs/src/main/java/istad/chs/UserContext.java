// Stand-in for the host application: the logged-in user's context over in-memory rows, with no
// transactions.
package istad.chs;

import istad.sql.DBObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserContext {
	public String territoryID = "1";
	public List<DBObject> rows = new ArrayList<>();

	public String getAssignedTerritoryID() {
		return territoryID;
	}

	public Date getDBTime() {
		return new Date();
	}

	public List<DBObject> getAnyConnection() {
		return rows;
	}

	public void commit() {
	}
}
