/*
 * Sets four fields of a HomeActivity: the fragment dispatching injector, the ViewModel factory,
 * the ads manager and the analytics manager. Each dependency arrives as a Provider held in a final
 * field. injectMembers calls get on each provider in a fixed order and hands the result to a
 * static setter that assigns the matching activity field. Values are fetched on every call, so two
 * activities may receive shared or separate instances, depending on what each provider returns.
 */
package com.galnelor.app.android.soundeffects3.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galnelor.app.android.soundeffects3.common.managers.ads.AdsManager;
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Yields the ViewModelProvider.Factory stored in the activity's viewModelFactory field. Only the
   * result of get is kept on the activity, not the provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AdsManager> adsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AdsManager> adsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HomeActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, viewModelFactoryProvider, adsManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The four get calls run in sequence. If, say, the third provider throws, the first two fields
    // are already assigned and the last two keep their previous values.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(HomeActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(HomeActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // This is a plain assignment with no null check, so a null returned by the provider is stored
    // as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdsManager(HomeActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAnalyticsManager(HomeActivity instance,
      AnalyticsManager analyticsManager) {
    // Like the other setters, this one is static and holds no state. Code holding a HomeActivity
    // and an AnalyticsManager can call it without building an injector.
    instance.analyticsManager = analyticsManager;
  }
}
