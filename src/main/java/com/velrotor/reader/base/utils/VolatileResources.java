/*
 * Looks up resources through the application context on each call instead of keeping a Resources
 * object, so it needs Application.onCreate to have run.
 */
package com.velrotor.reader.base.utils;

import android.content.res.Resources;

import com.velrotor.reader.Application;

public class VolatileResources {

    private Resources resources() {
        // A fresh lookup on each call; the result is not cached.
        return Application.getAppContext().getResources();
    }

    public String getString(int id) {
        return resources().getString(id);
    }

    public boolean getBoolean(int id) {
        return resources().getBoolean(id);
    }

    public String[] getStringArray(int id) {
        return resources().getStringArray(id);
    }

    public int[] getIntArray(int id) {
        return resources().getIntArray(id);
    }
}
