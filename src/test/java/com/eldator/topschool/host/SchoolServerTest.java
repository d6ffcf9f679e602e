package com.eldator.topschool.host;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.koin.core.context.GlobalContextExtKt;
import schoolportal.SchoolPortalServer;

/**
 * The host of a job test class: the stand-in school server runs while the class's tests run, and the
 * Koin that the app's Application starts is stopped after each test (Robolectric makes a new
 * Application per test in one JVM).
 */
public abstract class SchoolServerTest {
    /**
     * Static, so all tests of a class share one server, and data changed by one test is seen by
     * the next.
     */
    protected static SchoolPortalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    @After
    public void stopKoin() {
        // startKoin throws if Koin is still running, and the next test's Application starts it
        // again.
        GlobalContextExtKt.stopKoin();
    }
}
