/*
 * Starts BackendStub on a free port, passes its address through system properties, runs one
 * Robolectric class with JUnitCore and exits with the outcome. AppTour is the default class;
 * PaySdkExample calls run itself.
 */
package com.tormeto.muke.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import stub.server.BackendStub;

/**
 * The start command: starts the backend stand-in, points the app at it and runs the app under
 * Robolectric (AppTour), printing each screen and writing it to target/screens/.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        run(AppTour.class);
    }

    /** Starts the backend stand-in, points the app and the SDK's report client at it, runs the class and exits. */
    static void run(Class<?> robolectricClass) throws Exception {
        BackendStub backend = new BackendStub();
        // Port 0 lets the backend pick a free port, and base is the address it returns.
        String base = backend.start(0);
        System.out.println("backend stand-in at " + base);
        // These are set before JUnitCore runs, so the app (api.base) and the SDK gateway
        // (mrpc.gateway) see the backend's address.
        System.setProperty("api.base", base);
        System.setProperty("mrpc.gateway", base);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Requests to any host but this machine go to a closed local port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        System.setProperty("http.nonProxyHosts", "127.0.0.1|localhost");
        // Failures are printed with their traces, and the backend is stopped before the exit.
        Result result = JUnitCore.runClasses(robolectricClass);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        backend.stop();
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
