/*
 * Builds ViewModelFactory instances for dependency injection. get reads the current map of
 * ViewModel classes to providers from the held Provider and passes it to newInstance. The static
 * create wraps a provider, while newInstance takes a map that is already resolved.
 */
package com.velrotor.reader.base.di.factory;

import androidx.lifecycle.ViewModel;

import com.velrotor.reader.mvvm.core.viewmodel.BaseViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel<?>>>> viewModelProviders;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel<?>>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched again on every call, so any reuse of one map across calls depends on the
    // supplied Provider, not on this factory.
    return newInstance(viewModelProviders.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel<?>>>> viewModelProviders) {
    return new ViewModelFactory_Factory(viewModelProviders);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<BaseViewModel<?>>> viewModelProviders) {
    return new ViewModelFactory(viewModelProviders);
  }
}
