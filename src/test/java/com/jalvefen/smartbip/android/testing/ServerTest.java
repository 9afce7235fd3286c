package com.jalvefen.smartbip.android.testing;

import android.os.Looper;

import com.jalvefen.smartbip.server.ReplacementServer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run against the replacement server on loopback, which the app reaches
 * through its server-address setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ReplacementServer().start();
        System.setProperty("smartbip.server.host", "127.0.0.1");
        System.setProperty("smartbip.server.port", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private Set<Thread> threadsBefore;

    @Before
    public void noteThreads() {
        threadsBefore = threads();
    }

    /**
     * Lets the threads the app started in this test (plain new Threads) finish, so that none of
     * them posts into the next test's main looper. Pool threads, which idle forever, are skipped.
     */
    @After
    public void awaitThreads() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (Thread thread : startedSince(threadsBefore)) {
            thread.join(Math.max(1, end - System.currentTimeMillis()));
        }
    }

    /** The threads alive now, for settle. */
    protected static Set<Thread> threads() {
        return new HashSet<>(Thread.getAllStackTraces().keySet());
    }

    /**
     * Lets the app's loads end: the threads it started since before have finished, and what they
     * posted last has run while the screen is still shown.
     */
    protected static void settle(Set<Thread> before) throws InterruptedException {
        waitFor(() -> startedSince(before).isEmpty(), 10000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's threads started since before to end, running nothing on the main thread. */
    protected static void awaitStarted(Set<Thread> before) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!startedSince(before).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** The app's plain new threads alive now that were not among those before. */
    private static List<Thread> startedSince(Set<Thread> before) {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Thread-")).collect(Collectors.toList());
    }

    /**
     * Runs what the app posts to the main thread until the condition holds, giving background
     * threads up to the timeout; fails the test if it never holds.
     */
    protected static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + timeoutMs + " ms");
            }
            Thread.sleep(10);
        }
    }
}
