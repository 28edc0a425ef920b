/*
 * Creates SoundsViewModelImpl objects that depend on a sounds manager and an analytics manager.
 * get forwards its stored providers to the static provideInstance, which resolves each provider
 * and invokes the constructor, so every get yields a new view model. create builds a factory
 * around providers, and newSoundsViewModelImpl constructs one straight from manager instances.
 */
package com.galnelor.app.android.soundeffects3.sounds;

import com.galnelor.app.android.soundeffects3.common.managers.SoundsManager;
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundsViewModelImpl_Factory implements Factory<SoundsViewModelImpl> {
  private final Provider<SoundsManager> soundsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SoundsViewModelImpl_Factory(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.soundsManagerProvider = soundsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SoundsViewModelImpl get() {
    // No instance is remembered between calls. Each get builds a separate view model.
    return provideInstance(soundsManagerProvider, analyticsManagerProvider);
  }

  public static SoundsViewModelImpl provideInstance(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The sounds manager provider is resolved first because arguments evaluate left to right. An
    // exception there means the analytics provider is never called.
    return new SoundsViewModelImpl(soundsManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static SoundsViewModelImpl_Factory create(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SoundsViewModelImpl_Factory(soundsManagerProvider, analyticsManagerProvider);
  }

  public static SoundsViewModelImpl newSoundsViewModelImpl(SoundsManager soundsManager,
      AnalyticsManager analyticsManager) {
    // No providers are involved, so the caller decides whether managers are shared across view
    // models.
    return new SoundsViewModelImpl(soundsManager, analyticsManager);
  }
}
