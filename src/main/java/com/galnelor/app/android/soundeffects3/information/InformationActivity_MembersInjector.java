/*
 * Sets the fragment dispatching injector and the analytics manager on an InformationActivity. Both
 * come from providers captured by the constructor or by create. injectMembers resolves each
 * provider once per call and writes the result through a static setter. The setters are public and
 * static, so a caller with ready values can fill the fields without any providers.
 */
package com.galnelor.app.android.soundeffects3.information;

import androidx.fragment.app.Fragment;

import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InformationActivity_MembersInjector implements MembersInjector<InformationActivity> {
  /**
   * Yields the dispatching injector the activity keeps for its fragments. A fresh get happens on
   * every injectMembers call, so any reuse depends on the provider itself.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InformationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<InformationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InformationActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(InformationActivity instance) {
    // The dispatching injector is assigned before the analytics manager. A failure in the first
    // get therefore leaves both fields unset.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(InformationActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // This writes directly into the activity's field, so the field must be visible to classes in
    // this package.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectAnalyticsManager(InformationActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
