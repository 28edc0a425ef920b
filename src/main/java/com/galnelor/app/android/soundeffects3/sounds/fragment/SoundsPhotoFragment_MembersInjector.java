/*
 * Fills the viewModelFactory field of a SoundsPhotoFragment for Dagger: the injector holds a
 * Provider, and each injectMembers call pulls one factory from it and passes it to a static setter
 * that can also be called directly.
 */
package com.galnelor.app.android.soundeffects3.sounds.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundsPhotoFragment_MembersInjector implements MembersInjector<SoundsPhotoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SoundsPhotoFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SoundsPhotoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SoundsPhotoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SoundsPhotoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SoundsPhotoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field cannot be private; nothing is checked, and a null
    // factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
