/*
 * Adds the builder of a SoundsListFragment subcomponent to the androidx Fragment injector map,
 * keyed by SoundsListFragment.class. On injection, the support dispatcher takes this builder,
 * seeds it with the fragment and builds the subcomponent that injects its members.
 */
package com.galnelor.app.android.soundeffects3.di;

import androidx.fragment.app.Fragment;

import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Generated from FragmentModule.contributeSoundsListFragment: the subcomponent that injects a SoundsListFragment.
 */
@Module(subcomponents = FragmentModule_ContributeSoundsListFragment$mobile_release.SoundsListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSoundsListFragment$mobile_release {
  private FragmentModule_ContributeSoundsListFragment$mobile_release() {}

  /**
   * The support FragmentKey places this entry in the androidx Fragment map, not the framework one.
   */
  @Binds
  @IntoMap
  @FragmentKey(SoundsListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SoundsListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SoundsListFragmentSubcomponent extends AndroidInjector<SoundsListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoundsListFragment> {}
  }
}
