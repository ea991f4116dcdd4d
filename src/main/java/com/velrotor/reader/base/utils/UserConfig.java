/*
 * Reads the comma-separated user_config preference and splits it into issue entries.
 */
package com.velrotor.reader.base.utils;

import android.preference.PreferenceManager;

import com.velrotor.reader.Application;

public final class UserConfig {

    public static String getConfig() {
        return PreferenceManager.getDefaultSharedPreferences(Application.getAppContext()).getString("user_config", "");
    }

    public static String[] getIssues(String config) {
        // An empty config gives [""], one empty entry; "1207/55,1301/60" gives two.
        return config.split(",");
    }
}
