/*
 * Puts the builder of a SoundDialogFragment subcomponent into the androidx Fragment injector map,
 * keyed by SoundDialogFragment.class. On injection, the support dispatcher looks up that key,
 * seeds the builder with the dialog fragment and builds the subcomponent that fills its fields.
 */
package com.galnelor.app.android.soundeffects3.di;

import androidx.fragment.app.Fragment;

import com.galnelor.app.android.soundeffects3.sounds.modals.SoundDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Generated from FragmentModule.contributeSoundDialogFragment: the subcomponent that injects a SoundDialogFragment.
 */
@Module(subcomponents = FragmentModule_ContributeSoundDialogFragment$mobile_release.SoundDialogFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSoundDialogFragment$mobile_release {
  private FragmentModule_ContributeSoundDialogFragment$mobile_release() {}

  /**
   * A second binding under SoundDialogFragment.class would make the map multibinding fail.
   */
  @Binds
  @IntoMap
  @FragmentKey(SoundDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SoundDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SoundDialogFragmentSubcomponent extends AndroidInjector<SoundDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoundDialogFragment> {}
  }
}
