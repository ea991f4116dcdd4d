/*
 * Thin wrappers over android.util.Log, plus a check of whether the installed app is debuggable.
 */
package com.velrotor.reader.base.utils;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.velrotor.reader.Application;

public final class L {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static boolean isDebug() {
        // Reads FLAG_DEBUGGABLE from the app's ApplicationInfo through the static context, so
        // Application.onCreate must already have run.
        return (Application.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
