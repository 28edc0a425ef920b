/*
 * Wraps AppModule.provideSoundsManager as a Provider: get goes through provideInstance to the
 * static proxy, which calls the module method and checks its result. The factory holds no
 * instance, so each get calls the module method anew.
 */
package com.galnelor.app.android.soundeffects3.di;

import com.galnelor.app.android.soundeffects3.common.managers.SoundsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the SoundsManager of AppModule.
 */
public final class AppModule_ProvideSoundsManagerFactory implements Factory<SoundsManager> {
  private final AppModule module;

  public AppModule_ProvideSoundsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SoundsManager get() {
    return provideInstance(module);
  }

  public static SoundsManager provideInstance(AppModule module) {
    return proxyProvideSoundsManager(module);
  }

  public static AppModule_ProvideSoundsManagerFactory create(AppModule module) {
    return new AppModule_ProvideSoundsManagerFactory(module);
  }

  public static SoundsManager proxyProvideSoundsManager(AppModule instance) {
    // Throws on a null result rather than returning it to a caller.
    return Preconditions.checkNotNull(
        instance.provideSoundsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
