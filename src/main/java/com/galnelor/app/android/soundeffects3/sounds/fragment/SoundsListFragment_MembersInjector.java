/*
 * Sets a SoundsListFragment's view-model factory field from a Provider under Dagger's
 * MembersInjector contract: create wraps the provider, and injectMembers asks it for a value and
 * hands that value to the static setter.
 */
package com.galnelor.app.android.soundeffects3.sounds.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundsListFragment_MembersInjector implements MembersInjector<SoundsListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SoundsListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SoundsListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SoundsListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SoundsListFragment instance) {
    // Calls get() once per injection, so each injected fragment gets whatever the provider yields
    // at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SoundsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
