/*
 * Static checks for whole-string matches, each returning false for null input rather than
 * throwing.
 */
package com.galrera.framework.util;

import java.util.regex.Pattern;

/**
 * Input checks for the login, register, welfare and feedback screens.
 */
public class ValidUtils {

    /**
     * One or more ASCII digits, so "" and "-1" fail.
     */
    private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");
    // Mainland mobile number: 11 digits starting with 1 and a second digit 3-9.
    private static final Pattern PHONE = Pattern.compile("^1[3-9][0-9]{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }
}
