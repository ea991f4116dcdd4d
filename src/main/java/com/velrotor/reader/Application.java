/*
 * Keeps the running Application in a static field so static helpers can reach a Context, and holds
 * one VolatileResources shared by the whole process.
 */
package com.velrotor.reader;

import android.content.Context;

import com.velrotor.reader.base.utils.VolatileResources;

public class Application extends android.app.Application {

    private static Application instance;
    private static final VolatileResources volatileResources = new VolatileResources();

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this runs, so Screen, L and the preference readers fail
        // if they are called before onCreate.
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static VolatileResources getVolatileResources() {
        return volatileResources;
    }
}
