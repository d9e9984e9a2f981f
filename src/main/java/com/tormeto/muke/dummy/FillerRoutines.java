/*
 * A plain class of standalone public helpers with no fields. Some return a new Date for the
 * current time. Some always throw a RuntimeException wrapping a checked Exception. Others loop ten
 * times with empty bodies, print Hello from static methods, or compare a start time with later
 * clock reads. Every method is independent of the others, so any call order gives the same
 * behaviour.
 */
package com.tormeto.muke.dummy;

import java.util.Date;

public class FillerRoutines {





    /**
     * Builds a new Date at call time; no object is cached or reused between calls.
     */
    public  Date newDate() {

        Date data1 = new Date();

        return data1;
    }

    /**
     * The start value is compared with two fresh reads, one per test, so the equality branch needs
     * the second read to still match start.
     */
    public  void checkClock() {
        long startTime = System.currentTimeMillis();//获取开始时间
//判断当前系统时间与获取的时间之差
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }




    public  Date createDate() {

        Date data1 = new Date();

        return data1;
    }
    public  void verifyClockMoving() {
        long startTime = System.currentTimeMillis();//获取开始时间
//判断当前系统时间与获取的时间之差
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }




    public  void inspectClock() {
        long startTime = System.currentTimeMillis();//获取开始时间
//判断当前系统时间与获取的时间之差
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }




    public  Date now() {

        Date data1 = new Date();

        return data1;
    }

    /**
     * Always throws a RuntimeException wrapping an Exception with message "Failed".
     */
    public  void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with nothing in the body; the method has no result.
     */
    public  void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }




    /**
     * Prints Hello to standard output; the args parameter is never read.
     */
    public static void logHello(String[] args) {


        System.out.println("Hello");


    }


    public  void loopTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public  Date currentDate() {

        Date data1 = new Date();

        return data1;
    }

    public  void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  void failAlways() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }





    public  void alwaysFail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public  void busyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }




    /**
     * The checked Exception is caught and rethrown wrapped, so this method compiles without a
     * throws clause and fails on every call.
     */
    public  void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }




    public  void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public  void iterateTen() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public  void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public  void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello(String[] args) {


        System.out.println("Hello");


    }

    public  void emptyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }







    public  void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }



    /**
     * Prints exactly one message per call, chosen by the first test that holds among < start, ==
     * start, and the else case.
     */
    public  void compareClock() {
        long startTime = System.currentTimeMillis();//获取开始时间
//判断当前系统时间与获取的时间之差
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    /**
     * Static and does not use args, so passing null is accepted.
     */
    public static void printGreeting(String[] args) {


        System.out.println("Hello");


    }

    /**
     * Because each test re-reads the clock, reads of 1000 and then 999 against a start of 1000
     * fail both the < and == tests and print the forward message.
     */
    public  void checkTimeDirection() {
        long startTime = System.currentTimeMillis();//获取开始时间
//判断当前系统时间与获取的时间之差
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  void reportClock() {
        long startTime = System.currentTimeMillis();//获取开始时间
//判断当前系统时间与获取的时间之差
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }







    public static void greet(String[] args) {


        System.out.println("Hello");


    }

    /**
     * Like the other static greeters, it prints a single Hello line and returns.
     */
    public static void sayHello(String[] args) {


        System.out.println("Hello");


    }
}
