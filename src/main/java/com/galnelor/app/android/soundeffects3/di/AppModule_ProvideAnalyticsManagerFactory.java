/*
 * Wraps AppModule.provideAnalyticsManager as a Provider: get passes through provideInstance to the
 * static proxy, which calls the module method and checks what it returns. Nothing is cached here,
 * so every get runs the module method once more.
 */
package com.galnelor.app.android.soundeffects3.di;

import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the AnalyticsManager of AppModule.
 */
public final class AppModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  public AppModule_ProvideAnalyticsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManager get() {
    return provideInstance(module);
  }

  public static AnalyticsManager provideInstance(AppModule module) {
    return proxyProvideAnalyticsManager(module);
  }

  public static AppModule_ProvideAnalyticsManagerFactory create(AppModule module) {
    return new AppModule_ProvideAnalyticsManagerFactory(module);
  }

  public static AnalyticsManager proxyProvideAnalyticsManager(AppModule instance) {
    // A null result throws here, so a null AnalyticsManager never enters the graph.
    return Preconditions.checkNotNull(
        instance.provideAnalyticsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
