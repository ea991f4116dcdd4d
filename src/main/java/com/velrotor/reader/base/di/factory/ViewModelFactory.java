/*
 * Creates view models for ViewModelProvider by looking up a provider under the exact class that is
 * requested and calling it.
 */
package com.velrotor.reader.base.di.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velrotor.reader.mvvm.core.viewmodel.BaseViewModel;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Keys must match exactly, so a subclass or superclass of a registered class is not found.
     */
    private final Map<Class<? extends ViewModel>, Provider<BaseViewModel<?>>> viewModelProviders;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<BaseViewModel<?>>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<BaseViewModel<?>> provider = viewModelProviders.get(modelClass);
        if (provider == null) {
            // Unregistered classes throw here instead of returning null; FactoriesTest relies on
            // this for ViewModel.class.
            throw new IllegalArgumentException("Unknown view model class " + modelClass.getName());
        }
        // The cast is unchecked, so each provider must yield an instance of its key's class, or
        // the caller gets a ClassCastException where it uses the result.
        return (T) provider.get();
    }
}
