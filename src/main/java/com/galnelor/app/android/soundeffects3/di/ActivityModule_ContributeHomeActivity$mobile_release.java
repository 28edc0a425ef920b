/*
 * Adds the builder of a HomeActivity subcomponent to the activity injector map under
 * HomeActivity.class. On AndroidInjection.inject in HomeActivity, the dispatcher takes this
 * builder, seeds it with the activity and builds the subcomponent that fills its fields.
 */
package com.galnelor.app.android.soundeffects3.di;

import android.app.Activity;

import com.galnelor.app.android.soundeffects3.home.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

/**
 * Generated from ActivityModule.contributeHomeActivity: the subcomponent that injects a HomeActivity.
 */
@Module(subcomponents = ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHomeActivity$mobile_release {
  private ActivityModule_ContributeHomeActivity$mobile_release() {}

  /**
   * Another binding under HomeActivity.class would clash with this map entry.
   */
  @Binds
  @IntoMap
  @ActivityKey(HomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
