/*
 * Fills a SoundsFragment's ViewModel factory and ads manager fields from two providers kept in
 * final fields. injectMembers resolves the factory provider, then the ads provider, and writes
 * each value through a public static setter. Callers can use the setters on their own to supply
 * fixed values.
 */
package com.galnelor.app.android.soundeffects3.sounds;

import androidx.lifecycle.ViewModelProvider;

import com.galnelor.app.android.soundeffects3.common.managers.ads.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundsFragment_MembersInjector implements MembersInjector<SoundsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Yields the ads manager stored on the fragment. It is queried once per injectMembers call.
   */
  private final Provider<AdsManager> adsManagerProvider;

  public SoundsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<SoundsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new SoundsFragment_MembersInjector(viewModelFactoryProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(SoundsFragment instance) {
    // The factory is assigned first. If its provider throws, the ads manager field keeps its
    // previous value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectViewModelFactory(SoundsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdsManager(SoundsFragment instance, AdsManager adsManager) {
    // This is a direct assignment without a null check, and it needs the fragment field to be
    // non-private.
    instance.adsManager = adsManager;
  }
}
