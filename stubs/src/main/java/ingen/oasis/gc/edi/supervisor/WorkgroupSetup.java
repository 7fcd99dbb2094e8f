// Stand-in for the host application: a manufacturer's EDI workgroup setup. getFTP() opens a
// real FTP session with edtFTPj.
package ingen.oasis.gc.edi.supervisor;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPConnectMode;

import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.util.StringExtras;

import java.lang.reflect.Field;

public class WorkgroupSetup {
	public String host, user, password, agentNumber, senderQualifier, senderID, receiverQualifier, receiverID;
	public int port = 21;
	public boolean passive;

	public FTPClient getFTP() throws Exception {
		FTPClient ftp = new FTPClient();
		ftp.setRemoteHost(host);
		ftp.setRemotePort(port);
		ftp.connect();
		ftp.login(user, password);
		ftp.setConnectMode(passive ? FTPConnectMode.PASV : FTPConnectMode.ACTIVE);
		return ftp;
	}

	/** Sets a field by its name from text, as the setup dialog and the example's data give it. */
	public void set(String field, String text) throws Exception {
		Field f = WorkgroupSetup.class.getField(field);
		f.set(this, f.getType() == int.class ? (Object)Integer.valueOf(text.trim())
			: f.getType() == boolean.class ? (Object)Boolean.valueOf(text.trim()) : text.trim());
	}

	public String getAgentNumber() {
		return agentNumber;
	}

	public String getAgentNumber(CHSC_MANUFACTURERS mfg) {
		return StringExtras.isBlankNULL(mfg.getAgentNumber()) ? agentNumber : mfg.getAgentNumber();
	}

	public String getSenderQualifier() {
		return senderQualifier;
	}

	public String getSenderID() {
		return senderID;
	}

	public String getReceiverQualifier() {
		return receiverQualifier;
	}

	public String getReceiverID() {
		return receiverID;
	}
}
