// Stands in for Gmail's IMAP server (imap.gmail.com, TLS on 993), which can't be had here. GreenMail does
// the IMAP work; a TLS listener in front of it turns Gmail's X-GM-RAW queries into standard search keys.

import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.util.DummySSLServerSocketFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import jakarta.mail.Flags;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

public class GmailStandIn {
	
	static final Pattern RAW = Pattern.compile("X-GM-RAW (\"(?:[^\"\\\\]|\\\\.)*\"|\\S+)");
	/**
	 * Gmail reads X-GM-RAW as full Gmail search syntax. Here only label, from, to and subject
	 * become keys, and label matches a header. All terms are ANDed, and anything else, OR
	 * included, is searched as TEXT.
	 */
	static final Map<String, String> KEYS = Map.of("label", "HEADER X-Gmail-Labels", "from", "FROM", "to", "TO", "subject", "SUBJECT");
	
	// Starts the account with the .eml files of folder in [Gmail]/All Mail, and returns the TLS port
	public static int start(int port, String address, String password, String folder) throws Exception {
		GreenMail greenMail = new GreenMail(ServerSetup.IMAP.dynamicPort());
		greenMail.start();
		MailFolder allMail = greenMail.getManagers().getImapHostManager().createMailbox(greenMail.setUser(address, address, password), "[Gmail]/All Mail");
		File[] files = new File(folder).listFiles((dir, name) -> name.endsWith(".eml"));
		Arrays.sort(files);
		for (File file : files)
			try (InputStream in = new FileInputStream(file)) {
				allMail.appendMessage(GreenMailUtil.newMimeMessage(in), new Flags(), new Date());
			}
		ServerSocket listener = new DummySSLServerSocketFactory().createServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			while (true) {
				try {
					Socket client = listener.accept();
					Socket imap = new Socket(InetAddress.getLoopbackAddress(), greenMail.getImap().getPort());
					new Thread(() -> pump(imap, client, false)).start();
					new Thread(() -> pump(client, imap, true)).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		return listener.getLocalPort();
	}
	
	// Copies bytes from one socket to the other; client lines are rewritten when they carry X-GM-RAW
	static void pump(Socket from, Socket to, boolean client) {
		try (from; to) {
			InputStream in = new BufferedInputStream(from.getInputStream());
			if (!client) {
				in.transferTo(to.getOutputStream());
				return;
			}
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			for (int b; (b = in.read()) >= 0; ) {
				line.write(b);
				if (b == '\n') {
					to.getOutputStream().write(rewrite(line.toString(ISO_8859_1)).getBytes(ISO_8859_1));
					line.reset();
				}
			}
		} catch (Exception e) {
			// one side closed: both are closed
		}
	}
	
	// X-GM-RAW "label:Her hello" -> HEADER X-Gmail-Labels "Her" TEXT "hello": the terms are ANDed
	static String rewrite(String line) {
		Matcher raw = RAW.matcher(line);
		if (!raw.find())
			return line;
		StringBuilder keys = new StringBuilder();
		for (String term : raw.group(1).replaceAll("^\"|\"$", "").replace("\\\"", "\"").trim().split("\\s+")) {
			String[] parts = term.split(":", 2);
			String key = parts.length < 2 ? null : KEYS.get(parts[0]);
			keys.append(key == null ? "TEXT \"" + term : key + " \"" + parts[1]).append("\" ");
		}
		return line.substring(0, raw.start()) + keys.toString().trim() + line.substring(raw.end());
	}
	
	// port address password folder: prints the port it listens on and keeps running
	public static void main(String[] args) throws Exception {
		System.out.println(start(Integer.parseInt(args[0]), args[1], args[2], args[3]));
	}
	
}
