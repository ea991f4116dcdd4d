/*
 * Answers screen-shape questions from the app configuration, which is read again on each call.
 */
package com.velrotor.reader.base.utils;

import android.content.res.Configuration;

import com.velrotor.reader.Application;

public final class Screen {

    private static Configuration configuration() {
        return Application.getAppContext().getResources().getConfiguration();
    }

    public static boolean isTablet() {
        // 600dp smallest width is Android's usual tablet threshold; KioskAdTest's sw600dp
        // qualifier makes this true.
        return configuration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape() {
        return configuration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
