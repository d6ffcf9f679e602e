/*
 * Checks BaseRepository.makeCall with a real Retrofit call to a JDK HttpServer on a free loopback
 * port. The server answers the list path with one fixed JSON record and whatever status the status
 * field holds, so each test picks success or failure by setting that field first. The run helper
 * installs success and failure callbacks that record the result and whether they ran on the main
 * looper. It then pumps the main looper until one of them fires or ten seconds pass.
 */
package com.eldator.notifications.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldator.generalNotification.GeneralNotifcaitonResponse;
import com.eldator.generalNotification.GeneralNotificationRequest;
import com.eldator.notifications.service.ApiService;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * makeCall as the repositories use it: a 2xx reply goes to onResponseSuccess, an error status or a
 * failed connection to onResponseFailure, on the main thread (the callbacks set LiveData).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRepositoryTest {

	/**
	 * Started before each test and stopped after it; port 0 lets the system pick a free one.
	 */
	private HttpServer server;
	/**
	 * Read by the server thread on each request, hence volatile. A test sets it to 500 to force an
	 * error reply.
	 */
	private volatile int status = 200;
	private final BaseRepository repository = new BaseRepository();
	/**
	 * Written by the callbacks and read by the test thread. run clears reply and failure before
	 * each call, so a result from an earlier call cannot end the wait.
	 */
	private final AtomicReference<Response<GeneralNotifcaitonResponse>> reply = new AtomicReference<>();
	private final AtomicReference<Throwable> failure = new AtomicReference<>();
	/**
	 * Holds the thread check of whichever callback ran last.
	 */
	private final AtomicBoolean onMain = new AtomicBoolean();

	@Before
	public void startServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/rest/index.php/user_list.json", exchange -> {
			byte[] body = ("{\"record\":[{\"id\":\"1\",\"anntext\":\"Admissions open\",\"file_attach\":null,"
					+ "\"CreatedDate\":\"2024-01-05 10:00:00\",\"UpdatedDate\":\"2024-01-05 10:00:00\"}],\"size\":1}")
					.getBytes(StandardCharsets.UTF_8);
			// The body length is sent with any status, so a 500 reply carries the same JSON.
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * A fresh Retrofit per call lets a test aim at a port after the server has stopped. The base
	 * URL ends in a slash, as Retrofit requires.
	 */
	private Call<GeneralNotifcaitonResponse> call(int port) {
		return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/rest/index.php/")
				.addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class)
				.getGeneralNotification(new GeneralNotificationRequest("generalNotificationsApp"));
	}

	/** Runs the call with a block shaped like GeneralNotificationRepository's and waits for it. */
	private void run(Call<GeneralNotifcaitonResponse> call) throws InterruptedException {
		reply.set(null);
		failure.set(null);
		// The block receives a handler and a callback holder, sets both callbacks on the holder
		// and returns Unit, as a Kotlin function type called from Java must.
		repository.makeCall(call, (handler, it) -> {
			it.setOnResponseSuccess(response -> {
				onMain.set(Looper.myLooper() == Looper.getMainLooper());
				reply.set(response);
				return Unit.INSTANCE;
			});
			it.setOnResponseFailure(error -> {
				onMain.set(Looper.myLooper() == Looper.getMainLooper());
				failure.set(error);
				return Unit.INSTANCE;
			});
			return Unit.INSTANCE;
		});
		// Ten-second ceiling: if neither callback fires, the loop ends and the assertions fail on
		// null values instead of hanging.
		long end = System.currentTimeMillis() + 10_000;
		while (reply.get() == null && failure.get() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			// Robolectric's main looper runs posted work only when idled, so callbacks delivered
			// there need this to fire.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void successfulReplyReachesOnResponseSuccessOnTheMainThread() throws Exception {
		run(call(server.getAddress().getPort()));
		assertNull(failure.get());
		assertTrue(onMain.get());
		assertEquals("Admissions open", reply.get().body().getRecord().get(0).getAnntext());
	}

	@Test
	public void errorStatusAndRefusedConnectionReachOnResponseFailure() throws Exception {
		// The failure for a 500 reply is expected to be an HttpException carrying that code, with
		// no reply recorded.
		status = 500;
		run(call(server.getAddress().getPort()));
		assertNull(reply.get());
		assertTrue(onMain.get());
		assertEquals(500, ((HttpException) failure.get()).code());

		// The port is saved before stopping, so the second call targets a closed port and fails
		// with an IOException instead of an HTTP status.
		int port = server.getAddress().getPort();
		server.stop(0);
		run(call(port));
		assertNull(reply.get());
		assertTrue(failure.get() instanceof IOException);
	}
}
