/*
 * Assigns the dispatching activity injector to an AnimalSoundsApplication. injectMembers reads a
 * fresh value from the provider on every call, while the static setter takes a value that the
 * caller already holds.
 */
package com.galnelor.app.android.soundeffects3;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the activity injector on the application.
 */
public final class AnimalSoundsApplication_MembersInjector implements MembersInjector<AnimalSoundsApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  public AnimalSoundsApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<AnimalSoundsApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    return new AnimalSoundsApplication_MembersInjector(activityDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AnimalSoundsApplication instance) {
    // The provider is read at injection time, not at construction, so which instance arrives
    // depends on how the provider is bound.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
  }

  public static void injectActivityDispatchingAndroidInjector(AnimalSoundsApplication instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    // Java can write this field because a Kotlin lateinit property exposes its backing field.
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }
}
