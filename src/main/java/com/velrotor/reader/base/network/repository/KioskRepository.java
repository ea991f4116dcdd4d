/*
 * Only stores the four dependencies it is constructed with and exposes none of them. FactoriesTest
 * builds it through KioskRepository_Factory and passes a TeaserRepository_Factory as its teaser
 * source.
 */
package com.velrotor.reader.base.network.repository;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.database.DatabaseHelper;
import com.velrotor.reader.base.network.api.ContentApi;

public class KioskRepository {

    private final ContentApi api;
    private final DatabaseHelper databaseHelper;
    private final TeaserRepository teaserRepository;
    private final AppResources appResources;

    /**
     * The argument order (api, database, teasers, resources) differs from TeaserRepository's, so
     * callers must keep to it.
     */
    public KioskRepository(ContentApi api, DatabaseHelper databaseHelper, TeaserRepository teaserRepository,
            AppResources appResources) {
        this.api = api;
        this.databaseHelper = databaseHelper;
        this.teaserRepository = teaserRepository;
        this.appResources = appResources;
    }
}
