/*
 * Builds KeyboardViewModelImpl objects from a sounds manager and an analytics manager. get
 * delegates to provideInstance, which resolves both providers and calls the constructor, so every
 * get creates a new view model. create wraps the providers in a factory for later calls.
 * newKeyboardViewModelImpl builds an instance directly from dependencies that are already
 * resolved.
 */
package com.galnelor.app.android.soundeffects3.keyboard;

import com.galnelor.app.android.soundeffects3.common.managers.SoundsManager;
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardViewModelImpl_Factory implements Factory<KeyboardViewModelImpl> {
  private final Provider<SoundsManager> soundsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public KeyboardViewModelImpl_Factory(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.soundsManagerProvider = soundsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public KeyboardViewModelImpl get() {
    // Nothing is cached: two get calls return two distinct view models. Their managers may still
    // be shared if the providers hand back the same instances.
    return provideInstance(soundsManagerProvider, analyticsManagerProvider);
  }

  public static KeyboardViewModelImpl provideInstance(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Java evaluates arguments left to right, so the sounds manager is fetched before the
    // analytics manager. If that first get throws, the second provider is never asked.
    return new KeyboardViewModelImpl(soundsManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static KeyboardViewModelImpl_Factory create(
      Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new KeyboardViewModelImpl_Factory(soundsManagerProvider, analyticsManagerProvider);
  }

  public static KeyboardViewModelImpl newKeyboardViewModelImpl(SoundsManager soundsManager,
      AnalyticsManager analyticsManager) {
    // This bypasses providers entirely, so the caller controls which manager instances the view
    // model receives.
    return new KeyboardViewModelImpl(soundsManager, analyticsManager);
  }
}
