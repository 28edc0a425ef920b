/*
 * Hands a SoundsManager to a SoundDialogFragment through Dagger's MembersInjector: the Provider
 * given to the constructor or to create is kept, and injectMembers pulls one instance from it per
 * call.
 */
package com.galnelor.app.android.soundeffects3.sounds.modals;

import com.galnelor.app.android.soundeffects3.common.managers.SoundsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundDialogFragment_MembersInjector implements MembersInjector<SoundDialogFragment> {
  private final Provider<SoundsManager> soundsManagerProvider;

  public SoundDialogFragment_MembersInjector(Provider<SoundsManager> soundsManagerProvider) {
    this.soundsManagerProvider = soundsManagerProvider;
  }

  public static MembersInjector<SoundDialogFragment> create(
      Provider<SoundsManager> soundsManagerProvider) {
    return new SoundDialogFragment_MembersInjector(soundsManagerProvider);
  }

  @Override
  public void injectMembers(SoundDialogFragment instance) {
    injectSoundsManager(instance, soundsManagerProvider.get());
  }

  /**
   * Callers that already hold a SoundsManager can use this without a provider; it only assigns the
   * field, which must stay non-private.
   */
  public static void injectSoundsManager(SoundDialogFragment instance,
      SoundsManager soundsManager) {
    instance.soundsManager = soundsManager;
  }
}
