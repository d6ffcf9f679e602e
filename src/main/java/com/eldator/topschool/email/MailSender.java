package com.eldator.topschool.email;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Sends a plain-text mail through SMTP with the given account. The server is "smtp." plus the
 * account's mail domain on the submission port 587, unless the system property topschool.smtp
 * gives another "host:port".
 */
public class MailSender {

	private final String user;
	private final String password;
	private BufferedReader in;
	private OutputStream out;

	public MailSender(String user, String password) {
		this.user = user;
		this.password = password;
	}

	/**
	 * Sends subject and body from sender to the comma-separated recipients. The last argument is
	 * an attachment; the only caller gives none and none is sent.
	 */
	public synchronized void sendMail(String subject, String body, String sender, String recipients,
			String attachment) throws IOException {
		String server = System.getProperty("topschool.smtp", "smtp." + user.substring(user.indexOf('@') + 1) + ":587");
		// lastIndexOf keeps any earlier colons in the host. A value without a colon throws at
		// substring.
		int colon = server.lastIndexOf(':');
		String host = server.substring(0, colon);
		Socket socket = new Socket(host, Integer.parseInt(server.substring(colon + 1)));
		try {
			open(socket);
			expect(220);
			String features = command("EHLO localhost", 250);
			if (features.contains("STARTTLS")) {
				command("STARTTLS", 220);
				// The TLS socket wraps the plain one. With autoClose true, closing it in finally
				// also closes the plain socket.
				socket = ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket,
						host, socket.getPort(), true);
				((SSLSocket) socket).startHandshake();
				// The handshake does not check the host name, so the default hostname verifier
				// does.
				if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, ((SSLSocket) socket).getSession())) {
					throw new IOException("SMTP certificate does not match " + host);
				}
				// The reader and writer must now go through TLS. The features from before TLS are
				// replaced by a new EHLO.
				open(socket);
				features = command("EHLO localhost", 250);
			}
			// The password goes only over an encrypted connection.
			if (features.contains("AUTH") && socket instanceof SSLSocket && password != null && !password.isEmpty()) {
				// AUTH PLAIN: an empty authorization id, then the user and the password, each
				// preceded by a NUL byte.
				byte[] plain = ("\0" + user + "\0" + password).getBytes(StandardCharsets.UTF_8);
				command("AUTH PLAIN " + Base64.encodeToString(plain, Base64.NO_WRAP), 235);
			}
			command("MAIL FROM:<" + sender + ">", 250);
			// A rejected recipient aborts the whole send with an IOException.
			for (String recipient : recipients.split(",")) {
				command("RCPT TO:<" + recipient.trim() + ">", 250);
			}
			command("DATA", 354);
			StringBuilder message = new StringBuilder();
			message.append("From: ").append(sender).append("\r\n");
			message.append("To: ").append(recipients).append("\r\n");
			message.append("Subject: ").append(subject).append("\r\n");
			message.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
			// Limit -1 keeps trailing empty lines.
			for (String line : body.split("\r?\n", -1)) {
				// a line starting with a dot is doubled so that it cannot end the data
				message.append(line.startsWith(".") ? "." : "").append(line).append("\r\n");
			}
			// The final "." follows the last line's CRLF, and command adds the CRLF that ends the
			// data.
			command(message + ".", 250);
			command("QUIT", 221);
		} finally {
			// On a failure QUIT is never sent, and closing ends the session.
			socket.close();
		}
	}

	private void open(Socket socket) throws IOException {
		in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		out = socket.getOutputStream();
	}

	private String command(String line, int code) throws IOException {
		out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
		out.flush();
		return expect(code);
	}

	/** Reads one (possibly multi-line) reply and returns it, or throws when its code differs. */
	private String expect(int code) throws IOException {
		StringBuilder reply = new StringBuilder();
		String line;
		do {
			line = in.readLine();
			if (line == null) {
				throw new IOException("SMTP connection closed");
			}
			reply.append(line).append('\n');
		} while (line.length() > 3 && line.charAt(3) == '-');
		// Only the code of the last line is checked.
		if (!line.startsWith(String.valueOf(code))) {
			throw new IOException("SMTP: " + reply);
		}
		return reply.toString();
	}
}
