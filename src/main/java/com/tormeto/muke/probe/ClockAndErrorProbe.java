/*
 * Groups independent probe methods that have no fields, so each call stands alone and they can run
 * in any order. The static greeting methods each print one line to standard output. Each Date
 * method returns a new Date set to the wall-clock time of the call. Each clock check stores one
 * currentTimeMillis reading, compares it with later readings and prints whether time went
 * backwards, stood still or moved forward. Each error method always throws a RuntimeException
 * whose cause is a checked Exception with message "Failed", and each ten-count loop runs with an
 * empty body.
 */
package com.tormeto.muke.probe;

import java.util.Date;

public class ClockAndErrorProbe {
    /** Print a simple greeting. */
    public static void printHello(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void sayHello(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void greet(String[] args) { System.out.println("Hello"); }

    /**
     * Returns a new, mutable Date on each call, holding the milliseconds since the epoch at
     * construction, so a caller can change its copy without affecting later results.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Takes a baseline reading, then compares it with fresh readings; currentTimeMillis follows
     * the system wall clock, which can be set backwards, so the first branch can be reached.
     */
    public void checkClockLag() {
        long initialTime = System.currentTimeMillis();
        // Each comparison reads the clock again, so the two tests see different instants: with
        // baseline 1000, this read 1000 and the next read 1001, neither test holds and the else
        // branch prints.
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every call: the checked Exception is caught at once and rethrown unchecked, so
     * callers need no throws clause and can reach the original through getCause().
     */
    public void throwChainedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // The RuntimeException(Throwable) constructor takes its message from the cause's
            // toString, so this exception's message reads java.lang.Exception: Failed.
            throw new RuntimeException(cause);
        }
    }

    /**
     * Same wrap-and-rethrow as throwChainedError; getCause() on the thrown exception returns the
     * Exception built in the try block.
     */
    public void rethrowWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception reason) {
            throw new RuntimeException(reason);
        }
    }

    public void signalWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public void escalateChainError() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public void wrapErrorInRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public void rethrowNestedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception levelOneCause) {
            throw new RuntimeException(levelOneCause);
        }
    }

    /**
     * Like currentDate, this allocates a new Date at the current millisecond on each call.
     */
    public Date timestampNow() {
        return new Date();
    }

    public void throwNestedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * i runs from 0 to 9 with an empty body; no state changes, so the only effect is the time the
     * loop takes.
     */
    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void escalateWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception source) {
            throw new RuntimeException(source);
        }
    }

    public void pauseTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception source) {
            throw new RuntimeException(source);
        }
    }

    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same three-way test as checkClockLag with its own baseline; the output depends only on
     * timing, not on any argument or field.
     */
    public void checkClockDrift() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockRate() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockResolution() {
        long priorRun = System.currentTimeMillis();
        if (System.currentTimeMillis() < priorRun) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == priorRun) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTrend() {
        long priorTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < priorTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == priorTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSkew() {
        long earliest = System.currentTimeMillis();
        if (System.currentTimeMillis() < earliest) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earliest) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void iterateTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockTicks() {
        long secondTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < secondTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == secondTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockJitter() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockMonotonic() {
        long originalTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < originalTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == originalTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like currentDate and timestampNow, this returns a new instance on each call.
     */
    public Date dateNow() {
        return new Date();
    }
}
