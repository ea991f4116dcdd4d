/*
 * Stores the API, app resources and database helper it is built with and exposes none of them;
 * KioskRepository takes an instance of it as a dependency.
 */
package com.velrotor.reader.base.network.repository;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.database.DatabaseHelper;
import com.velrotor.reader.base.network.api.ContentApi;

public class TeaserRepository {

    private final ContentApi api;
    private final AppResources appResources;
    private final DatabaseHelper databaseHelper;

    public TeaserRepository(ContentApi api, AppResources appResources, DatabaseHelper databaseHelper) {
        this.api = api;
        this.appResources = appResources;
        this.databaseHelper = databaseHelper;
    }
}
