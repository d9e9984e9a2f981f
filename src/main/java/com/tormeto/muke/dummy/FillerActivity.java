/*
 * An Activity that inflates one layout in onCreate and also carries standalone public helpers.
 * Some return a new Date for the current time. Some always throw a RuntimeException wrapping a
 * checked Exception. Others run ten-step loops with empty bodies, print Hello from static methods,
 * or compare clock reads and print one of three messages. None of the helpers touches a field or
 * calls another method, so they can be called in any order and on any instance.
 */
package com.tormeto.muke.dummy;

import android.app.Activity;
import android.os.Bundle;

import com.tormeto.muke.R;

import java.util.Date;

public class FillerActivity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only sets the layout. No helper below is called from the lifecycle.
        setContentView(R.layout.muke_m_com_tormeto_muke_bmdtad3_activity_akzlra0);
    }

    /**
     * Always throws. The checked Exception is wrapped in a RuntimeException, so the method needs
     * no throws clause, and callers get a RuntimeException whose cause carries the message
     * "Failed".
     */
    public  void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date holding the current time in milliseconds, so two calls may
     * return different values.
     */
    public  Date todayDate() {

        Date data2 = new Date();

        return data2;
    }
    public  Date now() {

        Date data2 = new Date();

        return data2;
    }
    public  void verifyClockMoving() {
        // Each comparison below calls currentTimeMillis again, so the branches test different
        // reads. With start 1000, a first read of 1000 fails the < test; a second read of 1001
        // then fails the == test, so the forward message is printed.
        long startTime = System.currentTimeMillis();//获取开始时间
//判断当前系统时间与获取的时间之差
        if (System.currentTimeMillis() < startTime) {
            // Reached only if the system clock was set back between the start read and this read.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  Date freshDate() {

        Date data1 = new Date();

        return data1;
    }
    public  void inspectClock() {
        // Same three-way test as verifyClockMoving: the start value is compared with two separate
        // later reads of the clock.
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



    public  void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public  void countToTen() {
        // i runs from 0 to 9 with an empty body; nothing is returned or stored.
        for (int i = 0; i < 10; i++) {

        }
    }

    public  void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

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


    public  void describeClock() {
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
     * Wraps and rethrows like throwFailure, so a call never returns normally.
     */
    public  void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date each time, so a caller changing it does not affect other calls.
     */
    public  Date makeDate() {

        Date data1 = new Date();

        return data1;
    }
    public  void emptyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public  void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  Date newDate() {

        Date data2 = new Date();

        return data2;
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
    public  void failAlways() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public  Date currentDate() {

        Date data2 = new Date();

        return data2;
    }

    /**
     * args is never read, so null or an empty array both just print Hello.
     */
    public static void sayHello(String[] args) {


        System.out.println("Hello");


    }

    public static void greet(String[] args) {


        System.out.println("Hello");


    }

    public static void printHello(String[] args) {


        System.out.println("Hello");


    }

    /**
     * Prints "Time stood still!" only when the second later read still equals start.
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


    public static void printGreeting(String[] args) {


        System.out.println("Hello");


    }


    /**
     * The catch block rethrows at once, so the try/catch only changes the exception type, not
     * whether the method fails.
     */
    public  void alwaysFail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }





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
     * The Date reflects the moment of the call, not of object creation.
     */
    public  Date createDate() {

        Date data1 = new Date();

        return data1;
    }
    public  void checkClock() {
        // Writes to standard output, which on Android goes to the system log rather than to the
        // screen.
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
}
