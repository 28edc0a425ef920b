/*
 * Binds the builder of a SoundsFragment subcomponent into the androidx Fragment injector map under
 * SoundsFragment.class. When SoundsFragment is injected, the support dispatcher finds the builder,
 * seeds it with the fragment and builds the subcomponent that injects it.
 */
package com.galnelor.app.android.soundeffects3.di;

import androidx.fragment.app.Fragment;

import com.galnelor.app.android.soundeffects3.sounds.SoundsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Generated from FragmentModule.contributeSoundsFragment: the subcomponent that injects a SoundsFragment.
 */
@Module(subcomponents = FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSoundsFragment$mobile_release {
  private FragmentModule_ContributeSoundsFragment$mobile_release() {}

  @Binds
  @IntoMap
  @FragmentKey(SoundsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SoundsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SoundsFragmentSubcomponent extends AndroidInjector<SoundsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoundsFragment> {}
  }
}
