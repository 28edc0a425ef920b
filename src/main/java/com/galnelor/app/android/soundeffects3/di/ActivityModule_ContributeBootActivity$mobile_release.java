/*
 * Binds the builder of a BootActivity subcomponent into the activity injector map under
 * BootActivity.class. When BootActivity calls AndroidInjection.inject, the dispatcher finds this
 * builder, seeds it with the activity and builds the subcomponent that injects it.
 */
package com.galnelor.app.android.soundeffects3.di;

import android.app.Activity;

import com.galnelor.app.android.soundeffects3.BootActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

/**
 * Generated from ActivityModule.contributeBootActivity: the subcomponent that injects a BootActivity.
 */
@Module(subcomponents = ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent.class)
public abstract class ActivityModule_ContributeBootActivity$mobile_release {
  private ActivityModule_ContributeBootActivity$mobile_release() {}

  /**
   * A second binding under the same class key would make the map multibinding fail.
   */
  @Binds
  @IntoMap
  @ActivityKey(BootActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BootActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BootActivitySubcomponent extends AndroidInjector<BootActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BootActivity> {}
  }
}
