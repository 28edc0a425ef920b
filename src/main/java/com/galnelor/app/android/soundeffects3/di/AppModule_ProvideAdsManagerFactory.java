/*
 * Wraps AppModule.provideAdsManager as a Provider: get forwards through provideInstance to the
 * static proxy, which calls the module method and checks the result. The factory keeps no
 * instance, so each get calls the module method again.
 */
package com.galnelor.app.android.soundeffects3.di;

import com.galnelor.app.android.soundeffects3.common.managers.ads.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the AdsManager of AppModule.
 */
public final class AppModule_ProvideAdsManagerFactory implements Factory<AdsManager> {
  private final AppModule module;

  public AppModule_ProvideAdsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdsManager get() {
    return provideInstance(module);
  }

  public static AdsManager provideInstance(AppModule module) {
    return proxyProvideAdsManager(module);
  }

  public static AppModule_ProvideAdsManagerFactory create(AppModule module) {
    return new AppModule_ProvideAdsManagerFactory(module);
  }

  public static AdsManager proxyProvideAdsManager(AppModule instance) {
    // A null from the module method throws here with this message.
    return Preconditions.checkNotNull(
        instance.provideAdsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
