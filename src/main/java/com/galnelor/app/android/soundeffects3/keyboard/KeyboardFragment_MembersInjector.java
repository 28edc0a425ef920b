/*
 * Fills a KeyboardFragment's ViewModel factory and ads manager fields from two providers.
 * injectMembers pulls one value from each provider per call, the factory first, and stores it
 * through a static setter. The setters can also be called with prepared values. Unlike the
 * activity injectors, this one sets no fragment dispatching injector.
 */
package com.galnelor.app.android.soundeffects3.keyboard;

import androidx.lifecycle.ViewModelProvider;

import com.galnelor.app.android.soundeffects3.common.managers.ads.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyboardFragment_MembersInjector implements MembersInjector<KeyboardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public KeyboardFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<KeyboardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AdsManager> adsManagerProvider) {
    return new KeyboardFragment_MembersInjector(viewModelFactoryProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(KeyboardFragment instance) {
    // If this runs again on the same fragment, both fields are overwritten with whatever the
    // providers return then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectViewModelFactory(KeyboardFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdsManager(KeyboardFragment instance, AdsManager adsManager) {
    // There is no null check: the fragment receives exactly what the provider returned.
    instance.adsManager = adsManager;
  }
}
