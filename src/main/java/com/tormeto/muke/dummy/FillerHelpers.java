/*
 * A plain class of standalone public helpers with no fields and no constructor logic. Some return
 * a new Date for the current time. Some always throw a RuntimeException wrapping a checked
 * Exception. Others run ten empty iterations, print Hello, or compare clock reads and print one of
 * three messages. No method calls another or keeps state, so call order never matters.
 */
package com.tormeto.muke.dummy;

import java.util.Date;

public class FillerHelpers {





    /**
     * Takes one start reading, then each branch test reads the clock again. The result therefore
     * depends on two later reads, not one.
     */
    public  void printClockState() {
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
     * Builds a new Date from the current time, so each call returns a separate object.
     */
    public  Date todayDate() {

        Date data1 = new Date();

        return data1;
    }





    /**
     * Always ends in a RuntimeException whose cause is an Exception with message "Failed"; no code
     * path returns.
     */
    public  void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  void signalFailure() {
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



    /**
     * Static and ignores args, so it can be called without an instance and with null.
     */
    public static void printHello(String[] args) {


        System.out.println("Hello");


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



    /**
     * Ten iterations, i from 0 to 9, with an empty body, so the method returns without changing
     * anything.
     */
    public  void loopTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }



    public  Date makeDate() {

        Date data1 = new Date();

        return data1;
    }

    public  void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }


    /**
     * With start 5000, reads of 4999 print the time-travelling message, and reads of 5000 then
     * 5000 print the stood-still message. Any other pair prints the forward message.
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

    public  Date createDate() {

        Date data2 = new Date();

        return data2;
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



    public  void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }


    /**
     * Wrapping in a RuntimeException lets the failure escape without a throws clause. The original
     * exception stays reachable through getCause.
     */
    public  void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public  void testClockOrder() {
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

    public  void sampleClock() {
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
     * Returns the current time as a new Date; its value is fixed at the moment of the call.
     */
    public  Date freshDate() {

        Date data1 = new Date();

        return data1;
    }

    public  Date currentDate() {

        Date data2 = new Date();

        return data2;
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


    /**
     * The try block can only end by throwing, so the catch always runs and rethrows.
     */
    public  void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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



    /**
     * The loop counter is local and the body is empty, so no state outlives the call.
     */
    public  void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }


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

    public  void emptyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public  Date now() {

        Date data2 = new Date();

        return data2;
    }

    public  Date newDate() {

        Date data1 = new Date();

        return data1;
    }

    /**
     * The first branch is taken only when the clock moves backwards between reads, for example
     * after a system time change.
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

    /**
     * Each call yields an independent Date, so callers can modify it freely.
     */
    public  Date dateNow() {

        Date data1 = new Date();

        return data1;
    }
}
