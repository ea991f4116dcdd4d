/*
 * One shared AppPrefs, reached through Companion.getInstance(), that reads the ad-tracking flag
 * from the default shared preferences.
 */
package com.velrotor.reader.base.preferences;

import android.preference.PreferenceManager;

import com.velrotor.reader.Application;

public final class AppPrefs {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final AppPrefs instance = new AppPrefs();

        public AppPrefs getInstance() {
            return instance;
        }
    }

    public boolean isAdTrackingEnabled() {
        // Reads the value again on each call, so a change applies at once; an unset key counts as
        // enabled.
        return PreferenceManager.getDefaultSharedPreferences(Application.getAppContext()).getBoolean("ad_tracking_enabled", true);
    }
}
