/*
 * Holds stateless probe methods with no fields, so each method's result depends only on when it
 * runs. Seven static greeting methods each print one line to standard output. The Date methods
 * each return a new Date at the current wall-clock millisecond. The clock checks read
 * currentTimeMillis once as a baseline, read it again for each of two comparisons and print
 * backwards, equal or forwards. The error methods always throw a RuntimeException wrapping a
 * checked Exception with message "Failed", and the ten-step loops run i from 0 to 9 with empty
 * bodies.
 */
package com.tormeto.muke.probe;

import java.util.Date;

public class GreetingAndClockProbe {
    /** Print a simple greeting. */
    public static void printHello(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void sayHello(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void greet(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void printGreeting(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void writeHello(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void emitHello(String[] args) { System.out.println("Hello"); }

    /** Print a simple greeting. */
    public static void showHello(String[] args) { System.out.println("Hello"); }

    /**
     * Runs ten iterations with an empty body and returns; no field or output changes.
     */
    public void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Three reads of currentTimeMillis in total: the baseline, one for the less-than test and one
     * for the equality test, so the branch reflects two separate instants.
     */
    public void checkClockAdvance() {
        long begin = System.currentTimeMillis();
        // Reached only if the wall clock was set back after the baseline read; currentTimeMillis
        // is not monotonic.
        if (System.currentTimeMillis() < begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh mutable Date per call; changing it does not affect Dates returned by later
     * calls.
     */
    public Date dateSnapshot() {
        return new Date();
    }

    public Date snapshotTimestamp() {
        return new Date();
    }

    public void checkClockParity() {
        long head = System.currentTimeMillis();
        if (System.currentTimeMillis() < head) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == head) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date readDateStamp() {
        return new Date();
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same comparison as checkClockAdvance with a different baseline name; prints exactly one of
     * the three messages per call.
     */
    public void checkClockLeap() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentTimeDate() {
        return new Date();
    }

    public void checkClockBackstep() {
        long initial = System.currentTimeMillis();
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date fetchDate() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException whose cause is the Exception thrown in the try block; its
     * message becomes java.lang.Exception: Failed.
     */
    public void throwWrapper() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * Same wrap-and-rethrow as throwWrapper; the method needs no throws clause because only an
     * unchecked exception escapes.
     */
    public void throwDeepError() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same three-way clock test; the outcome depends only on clock readings, not on any argument
     * or field.
     */
    public void checkClockRewind() {
        long snapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFreeze() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockShift() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSteady() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same pattern as throwWrapper; getCause() on the thrown exception returns the original
     * Exception.
     */
    public void rethrowWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception reason) {
            throw new RuntimeException(reason);
        }
    }

    public void raiseChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception reason) {
            throw new RuntimeException(reason);
        }
    }

    public void wrapErrorInRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public void escalateWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception source) {
            throw new RuntimeException(source);
        }
    }

    public void signalNestedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
}
