// Stand-in for the host application: the workgroup setup a specialization offers by default.
package ingen.oasis.gc.edi.supervisor;

public class WorkgroupSetup_defaults extends WorkgroupSetup {
	public WorkgroupSetup_defaults(String host, String user, String password, String agentNumber,
			String senderQualifier, String senderID, String receiverQualifier, String receiverID, boolean passive) {
		this.host = host;
		this.user = user;
		this.password = password;
		this.agentNumber = agentNumber;
		this.senderQualifier = senderQualifier;
		this.senderID = senderID;
		this.receiverQualifier = receiverQualifier;
		this.receiverID = receiverID;
		this.passive = passive;
	}
}
