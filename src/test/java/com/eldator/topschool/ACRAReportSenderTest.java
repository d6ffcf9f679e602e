/*
 * Checks that a crash report reaches an SMTP server as mail, using a loopback ServerSocket that
 * serve drives through a single SMTP session and records. Each test points the topschool.smtp
 * system property at that socket's port. One test raises an exception through the running app's
 * ACRA reporter. The other calls ACRAReportSender.send directly with values stored through
 * ConfigHelper. serve replies only after accept returns on the test thread, so the sending side
 * has to run off that thread. clearSetting then removes the property and stops Koin after every
 * test.
 */
package com.eldator.topschool;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.eldator.constants.Constants;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.ShadowFirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSenderException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import schoolportal.SchoolPortalServer;

/**
 * A crash of the running app goes out as a mail through ACRAReportSender and MailSender to
 * the SMTP server that the topschool.smtp setting names (here a mail stand-in that answers one
 * SMTP session); the report names the stored user, school and device beside the stack trace.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
		shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class ACRAReportSenderTest {

	@After
	public void clearSetting() {
		// Without this, a later test's sender would aim at this test's closed port.
		System.clearProperty("topschool.smtp");
		// The next test's application starts Koin again in onCreate, which needs the global
		// context stopped first.
		org.koin.core.context.GlobalContextExtKt.stopKoin();
	}

	/** Answers one SMTP session the way a mail server does and returns what the client sent. */
	private static String serve(ServerSocket server) throws Exception {
		StringBuilder transcript = new StringBuilder();
		// accept waits only as long as the caller's SO timeout, then throws instead of hanging.
		try (Socket socket = server.accept()) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			OutputStream out = socket.getOutputStream();
			// An SMTP client waits for the 220 greeting before it sends EHLO, so the greeting goes
			// out first.
			out.write("220 mail ready\r\n".getBytes(StandardCharsets.UTF_8));
			boolean data = false;
			String line;
			// readLine strips the CRLF, so the exact matches on "." and "DATA" work; the loop ends
			// on QUIT or when the client closes (null).
			while ((line = in.readLine()) != null) {
				// Body lines are recorded too, which is why the subject and stack trace can be
				// asserted from the transcript.
				transcript.append(line).append('\n');
				String reply;
				if (data) {
					// Inside DATA, body lines get no reply; only a lone "." ends the message and
					// earns 250.
					if (!line.equals(".")) {
						continue;
					}
					data = false;
					reply = "250 queued";
				} else if (line.startsWith("EHLO")) {
					// A multi-line reply: the "250-" line continues, and the last line advertises
					// PLAIN so the client goes on to authenticate.
					reply = "250-mail\r\n250 AUTH PLAIN";
				} else if (line.startsWith("AUTH")) {
					// Any credentials are accepted.
					reply = "235 ok";
				} else if (line.equals("DATA")) {
					data = true;
					reply = "354 go on";
				} else if (line.equals("QUIT")) {
					// 221 is written here and the loop left, skipping the shared reply write
					// below.
					out.write("221 bye\r\n".getBytes(StandardCharsets.UTF_8));
					break;
				} else {
					// MAIL FROM, RCPT TO and any other command are simply acknowledged.
					reply = "250 ok";
				}
				out.write((reply + "\r\n").getBytes(StandardCharsets.UTF_8));
			}
		}
		return transcript.toString();
	}

	@Test
	public void crashOfTheRunningAppIsMailedToTheMailServerOfTheSetting() throws Exception {
		SchoolPortalServer school = AppHost.startServer();
		// Port 0 lets the OS pick a free port; the backlog is 1 and the socket is bound to
		// loopback only.
		try (ServerSocket mail = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			AppHost.loggedIn();
			// A sender that never connects fails the test after 30 s rather than blocking it.
			mail.setSoTimeout(30_000);
			System.setProperty("topschool.smtp", "127.0.0.1:" + mail.getLocalPort());
			// the crash reporter the Application set up reports the exception through its sender
			ACRA.getErrorReporter().handleSilentException(new IllegalStateException("boom"));
			// The reporter has already been asked to send; serve now accepts its connection and
			// plays the session.
			String sent = serve(mail);

			// The envelope lines prove both recipients were addressed, not just the first.
			assertTrue(sent, sent.contains("MAIL FROM:<crash-reports@mail.example>"));
			assertTrue(sent, sent.contains("RCPT TO:<crash.one@mail.example>"));
			assertTrue(sent, sent.contains("RCPT TO:<crash.two@mail.example>"));
			assertTrue(sent, sent.contains("Subject: Parents App Crash Report"));
			assertTrue(sent, sent.contains("java.lang.IllegalStateException: boom"));
		} finally {
			// The school server is stopped even when a mail assertion fails.
			AppHost.stopServer(school);
		}
	}

	@Test
	public void reportNamesTheStoredUserSchoolAndDevice() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ConfigHelper config = new ConfigHelper(context);
		// The keys chain: user 12 leads to school 7 through "12_" keys, school 7 leads to its name
		// through "7_" keys, and "12_" credentials give the user name the report prints.
		AppHost.store(config, Constants.USER_ID_CRASH, "12", Constants.USER_ID_CRASH);
		AppHost.store(config, "12_" + Constants.SCHOOL_ID_INFO, "7", "12_" + Constants.SCHOOL_ID_INFO);
		AppHost.store(config, "7_" + Constants.SCHOOL_AND_USERNAME, "Green Valley School", "7_" + Constants.SCHOOL_AND_USERNAME);
		AppHost.store(config, Constants.USER_MOBILE_NO, "9000000001", Constants.USER_MOBILE_NO);
		AppHost.store(config, "12_" + Constants.USER_NEW_CREDINTIALS, "parent1", "12_" + Constants.USER_NEW_CREDINTIALS);
		// The report carries only brand, model and stack trace; the Device line joins brand and
		// model with a hyphen.
		CrashReportData report = new CrashReportData();
		report.put(ReportField.BRAND, "Acme");
		report.put(ReportField.PHONE_MODEL, "One");
		report.put(ReportField.STACK_TRACE, "java.lang.IllegalStateException: boom");

		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			server.setSoTimeout(20_000);
			System.setProperty("topschool.smtp", "127.0.0.1:" + server.getLocalPort());
			// send runs on its own thread because serve blocks this one; a ReportSenderException
			// ends only that thread, so the test then fails through accept's 20 s timeout or
			// missing transcript lines.
			new Thread(() -> {
				try {
					new ACRAReportSender("crash-reports@mail.example", "secret", context).send(report);
				} catch (ReportSenderException e) {
					throw new IllegalStateException(e);
				}
			}).start();
			String mail = serve(server);

			assertTrue(mail, mail.contains("User Name : parent1"));
			assertTrue(mail, mail.contains("School Name : Green Valley School"));
			assertTrue(mail, mail.contains("Mobile No : 9000000001"));
			assertTrue(mail, mail.contains("Device : Acme-One"));
			assertTrue(mail, mail.contains("java.lang.IllegalStateException: boom"));
		}
	}
}
