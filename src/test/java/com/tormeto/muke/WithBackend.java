/*
 * Gives each test class one BackendStub, started before its first test and stopped after its last.
 * The address that start returns is published as the api.base system property. After every test it
 * waits until no OkHttp call is running or queued and the main looper is idle.
 */
package com.tormeto.muke;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import okhttp3.Dispatcher;
import stub.server.BackendStub;

/** Base of the tests that talk to the backend: starts its stand-in for the class and points the app at it. */
public abstract class WithBackend {
    /**
     * Static and shared by every test of a class, so any state one test leaves on it is seen by
     * the tests after it.
     */
    protected static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStub();
        System.setProperty("api.base", backend.start(0));
    }

    /** Lets each request of the test deliver its reply, so that no late reply lands in the next test. */
    @After
    public void deliverPendingReplies() {
        Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        // Bounded by idleUntil's 10 s; the result is not asserted, so an unfinished call does not
        // fail the test.
        Screens.idleUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("api.base");
    }
}
