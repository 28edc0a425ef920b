/*
 * Binds the builder of a KeyboardFragment subcomponent into the map of androidx Fragment injectors
 * under KeyboardFragment.class. When the fragment is injected, the support dispatcher finds this
 * builder, seeds it with the fragment and builds the subcomponent that injects it.
 */
package com.galnelor.app.android.soundeffects3.di;

import androidx.fragment.app.Fragment;

import com.galnelor.app.android.soundeffects3.keyboard.KeyboardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Generated from FragmentModule.contributeKeyboardFragment: the subcomponent that injects a KeyboardFragment.
 */
@Module(subcomponents = FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeKeyboardFragment$mobile_release {
  private FragmentModule_ContributeKeyboardFragment$mobile_release() {}

  /**
   * The FragmentKey is the support one, so the entry lands in the androidx Fragment map, not the
   * framework one.
   */
  @Binds
  @IntoMap
  @FragmentKey(KeyboardFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      KeyboardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface KeyboardFragmentSubcomponent extends AndroidInjector<KeyboardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KeyboardFragment> {}
  }
}
