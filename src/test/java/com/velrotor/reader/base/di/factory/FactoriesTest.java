/*
 * Checks that the factory classes build view models and repositories from the providers they are
 * given.
 */
package com.velrotor.reader.base.di.factory;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModel;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.database.DatabaseHelper;
import com.velrotor.reader.base.network.api.ContentApi;
import com.velrotor.reader.base.network.repository.KioskRepository_Factory;
import com.velrotor.reader.base.network.repository.TeaserRepository_Factory;
import com.velrotor.reader.mvvm.core.viewmodel.BaseViewModel;

import java.util.Map;

import org.junit.Test;

public class FactoriesTest {

    @Test
    public void factoriesBuildTheGraphFromTheirProviders() {
        // The map holds one entry, BaseViewModel mapped to its constructor, and is supplied lazily
        // through a provider lambda.
        ViewModelFactory factory = ViewModelFactory_Factory.create(() -> Map.of(BaseViewModel.class, BaseViewModel::new)).get();
        assertEquals(BaseViewModel.class, factory.create(BaseViewModel.class).getClass());
        // ViewModel itself is not a key, so create must throw rather than return null.
        assertThrows(IllegalArgumentException.class, () -> factory.create(ViewModel.class));

        // TeaserRepository_Factory is passed as the teaser provider for KioskRepository_Factory,
        // and method references stand in for each dependency's constructor.
        TeaserRepository_Factory teasers = TeaserRepository_Factory.create(ContentApi::new, AppResources::new, DatabaseHelper::new);
        assertNotNull(KioskRepository_Factory.create(ContentApi::new, DatabaseHelper::new, teasers, AppResources::new).get());
    }
}
