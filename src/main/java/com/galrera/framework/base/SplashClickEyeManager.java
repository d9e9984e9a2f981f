/*
 * Holds one process-wide flag in a singleton that is created on first use;
 * setSupportSplashClickEye writes the flag.
 */
package com.galrera.framework.base;

import android.content.Context;

/**
 * Keeps whether the splash ad may shrink into a floating "click eye" window after it closes.
 */
public class SplashClickEyeManager {

    private static volatile SplashClickEyeManager sInstance;

    private boolean mSupportSplashClickEye = false;

    private SplashClickEyeManager() {
    }

    /**
     * Double-checked locking on the class, with the volatile field, makes concurrent first calls
     * still create only one instance.
     */
    public static SplashClickEyeManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (sInstance == null) {
                    sInstance = new SplashClickEyeManager();
                }
            }
        }
        return sInstance;
    }

    public void setSupportSplashClickEye(boolean isSupport) {
        mSupportSplashClickEye = isSupport;
    }
}
