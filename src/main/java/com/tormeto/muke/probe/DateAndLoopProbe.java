/*
 * Collects standalone probe methods with no fields and no shared state: greeting printers, Date
 * factories, clock comparisons, exception wrappers and empty counting loops. Each Date method
 * builds a new Date at the current wall-clock millisecond. Each clock check stores one
 * currentTimeMillis reading, reads the clock again for each of its two comparisons and prints
 * backwards, equal or forwards. Each error method throws a RuntimeException wrapping a checked
 * Exception with message "Failed". Each ten-step loop runs i from 0 to 9 with an empty body.
 */
package com.tormeto.muke.probe;

import java.util.Date;

public class DateAndLoopProbe {
    /** Print a simple greeting. */
    public static void printHello(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void sayHello(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void greet(String[] args) { System.out.println("Hello"); }

    /**
     * Returns a new Date on each call; two calls within the same millisecond give distinct objects
     * that still compare equal, since Date.equals compares getTime values.
     */
    public Date dateFromClock() {
        return new Date();
    }

    public Date dateAtInstant() {
        return new Date();
    }

    /**
     * Ten iterations with an empty body; the method returns without changing any state.
     */
    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Compares a stored reading with later ones; each condition calls currentTimeMillis again, so
     * the equality test uses a third reading, not the one the less-than test saw.
     */
    public void checkClockSpan() {
        long anchor = System.currentTimeMillis();
        // True only if the wall clock was set back between the two reads, since currentTimeMillis
        // tracks system time rather than a monotonic counter.
        if (System.currentTimeMillis() < anchor) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the checked Exception leaves the try block only as the cause of the
     * RuntimeException, whose message becomes java.lang.Exception: Failed.
     */
    public void throwRuntimeWrapper() {
        try {
            throw new Exception("Failed");
        } catch (Exception underlying) {
            throw new RuntimeException(underlying);
        }
    }

    public Date dateReading() {
        return new Date();
    }

    public void loopTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public Date currentDateTime() {
        return new Date();
    }

    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void iterateTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same test as checkClockSpan; for example, readings 500, 500, 500 print "Time stood still!",
     * while 500, 500, 501 print the forward message.
     */
    public void checkClockPhase() {
        long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockWindow() {
        long firstValue = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstValue) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstValue) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOffset() {
        long firstMoment = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstMoment) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstMoment) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way comparison; a snapshot taken just before a millisecond boundary usually falls
     * through to the forward branch.
     */
    public void checkClockCadence() {
        long snapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockAnchor() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void stepTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateNowValue() {
        return new Date();
    }

    public void cycleTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void repeatTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateStamp() {
        return new Date();
    }

    /**
     * Same wrap pattern as throwRuntimeWrapper; catching and rethrowing turns a checked exception
     * into one the method need not declare.
     */
    public void rethrowWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void tickTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same comparison as checkClockSpan; with a coarse clock tick, several consecutive reads can
     * return the same value and select the standing-still branch.
     */
    public void checkClockGranularity() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every call; the Exception built in the try block is reachable through getCause()
     * on the thrown RuntimeException.
     */
    public void raiseChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception reason) {
            throw new RuntimeException(reason);
        }
    }
}
