package com.eldator.topschool.host;

import java.util.concurrent.Callable;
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
    protected static SchoolPortalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    /** Runs the steps while the server setting points at a port where nothing answers. */
    protected static void whileTheServerCannotBeReached(Callable<?> steps) throws Exception {
        System.setProperty("topschool.server", "http://127.0.0.1:1");
        try {
            steps.call();
        } finally {
            System.setProperty("topschool.server", server.url());
        }
    }

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }
}
