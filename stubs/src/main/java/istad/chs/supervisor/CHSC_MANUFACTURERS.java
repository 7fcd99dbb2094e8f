// Stand-in for the host application: a manufacturer row.
package istad.chs.supervisor;

public class CHSC_MANUFACTURERS {
	public String id, name, agentNumber;

	public CHSC_MANUFACTURERS(String id, String name, String agentNumber) {
		this.id = id;
		this.name = name;
		this.agentNumber = agentNumber;
	}

	public String getManufacturerID() {
		return id;
	}

	public String getManufacturerName() {
		return name;
	}

	public String getAgentNumber() {
		return agentNumber;
	}

	public String getDisplayID() {
		return id;
	}
}
