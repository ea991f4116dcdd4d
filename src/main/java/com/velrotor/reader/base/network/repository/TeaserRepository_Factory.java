/*
 * Supplies TeaserRepository objects through Dagger's Factory interface with three dependencies.
 * get resolves the api, resources and database helper providers on every call and passes them to
 * newInstance. create only stores the providers, so nothing is resolved until get is invoked.
 */
package com.velrotor.reader.base.network.repository;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.database.DatabaseHelper;
import com.velrotor.reader.base.network.api.ContentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeaserRepository_Factory implements Factory<TeaserRepository> {
  private final Provider<ContentApi> apiProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TeaserRepository_Factory(Provider<ContentApi> apiProvider,
      Provider<AppResources> appResourcesProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    this.apiProvider = apiProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public TeaserRepository get() {
    return newInstance(apiProvider.get(), appResourcesProvider.get(), databaseHelperProvider.get());
  }

  public static TeaserRepository_Factory create(Provider<ContentApi> apiProvider,
      Provider<AppResources> appResourcesProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TeaserRepository_Factory(apiProvider, appResourcesProvider, databaseHelperProvider);
  }

  public static TeaserRepository newInstance(ContentApi api, AppResources appResources,
      DatabaseHelper databaseHelper) {
    // The order here is api, resources, database helper, which differs from the kiosk repository's
    // order and must stay matched to the TeaserRepository constructor.
    return new TeaserRepository(api, appResources, databaseHelper);
  }
}
