/*
 * Shared fixture for the plug-in tests. Before each test it starts an in-memory FTP server with
 * the folders the tests read and write, stores a workgroup pointing at that server for FP,
 * registers FP, boots the plug-in and captures standard output. After each test it restores the
 * console streams and stops the server. Subclasses seed and read the fake file system with put and
 * text, answer console prompts with type, and inspect output with printed.
 */
package ingen.oasis.specialization.focalpoint;

import ingen.oasis.core.BootSequence;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/** Boots the plug-in as the host does, with manufacturer FP whose stored workgroup is a local FTP server. */
public abstract class FtpTestBase {
	protected FakeFtpServer server = new FakeFtpServer();
	protected UnixFakeFileSystem fs = new UnixFakeFileSystem();
	protected istad.chs.supervisor.Specialization supervisor;
	/**
	 * The third argument is the agent number. It matches the incoming folder /A1, and some tests
	 * clear it to provoke 'No agent number'.
	 */
	protected CHSC_MANUFACTURERS mfg = new CHSC_MANUFACTURERS("FP", "Focal Point", "A1");
	protected UserContext context = new UserContext();
	protected ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The real streams are kept so that stop can restore them after start and type have replaced
	 * them.
	 */
	PrintStream stdout = System.out;
	InputStream stdin = System.in;

	@BeforeEach
	void start() {
		// /A1 holds incoming files; the other folders receive the orders, quotes and documents
		// that the subclasses send.
		for (String dir : new String[] {"/out", "/outdoc", "/A1", "/Oasis-Out", "/Oasis-OutDoc"})
			fs.add(new DirectoryEntry(dir));
		server.setFileSystem(fs);
		server.addUserAccount(new UserAccount("edi", "secret", "/"));
		// Port 0 lets the server pick a free port, which is read back after start for the
		// workgroup.
		server.setServerControlPort(0);
		server.start();
		WorkgroupSetup wg = new WorkgroupSetup();
		wg.host = "127.0.0.1";
		wg.port = server.getServerControlPort();
		wg.user = "edi";
		wg.password = "secret";
		wg.agentNumber = "A1";
		wg.senderQualifier = "ZZ";
		wg.senderID = "S1";
		wg.receiverQualifier = "01";
		wg.receiverID = "R2";
		wg.passive = true;
		WorkgroupSetup_factory.getFactory().store("FP", wg);
		CHSC_MANUFACTURERS_Factory.getInstance().add(mfg);
		UserLogin.context = context;
		new Boot().registerFeatures(new BootSequence());
		supervisor = istad.chs.supervisor.Specialization.get("FocalPoint");
		// Output is captured only after booting, so nothing printed during boot appears in
		// printed().
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void stop() {
		System.setOut(stdout);
		System.setIn(stdin);
		server.stop();
	}

	protected void put(String path, String text) {
		fs.add(new FileEntry(path, text));
	}

	protected String text(String path) throws Exception {
		// Reads the whole file using the platform default charset; the path must name a file, not
		// a directory.
		return new String(((FileEntry)fs.getEntry(path)).createInputStream().readAllBytes());
	}

	protected void type(String answers) {
		// Each line of answers replies to one console prompt, in the order the prompts appear.
		System.setIn(new ByteArrayInputStream(answers.getBytes()));
	}

	protected String printed() {
		return out.toString();
	}
}
