/*
 * Binds the builder of a SoundsPhotoFragment subcomponent into the androidx Fragment injector map
 * under SoundsPhotoFragment.class. When the fragment is injected, the support dispatcher finds
 * this builder, seeds it with the fragment and builds the subcomponent that fills its fields.
 */
package com.galnelor.app.android.soundeffects3.di;

import androidx.fragment.app.Fragment;

import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsPhotoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Generated from FragmentModule.contributeSoundsPhotoFragment: the subcomponent that injects a SoundsPhotoFragment.
 */
@Module(subcomponents = FragmentModule_ContributeSoundsPhotoFragment$mobile_release.SoundsPhotoFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSoundsPhotoFragment$mobile_release {
  private FragmentModule_ContributeSoundsPhotoFragment$mobile_release() {}

  /**
   * Another binding under SoundsPhotoFragment.class would clash with this map entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(SoundsPhotoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SoundsPhotoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SoundsPhotoFragmentSubcomponent extends AndroidInjector<SoundsPhotoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoundsPhotoFragment> {}
  }
}
