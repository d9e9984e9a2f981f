package com.tormeto.muke;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stub.server.BackendStub;

/** Base of the tests that talk to the backend: starts its stand-in for the class and points the app at it. */
public abstract class WithBackend {
    protected static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStub();
        System.setProperty("api.base", backend.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("api.base");
    }
}
