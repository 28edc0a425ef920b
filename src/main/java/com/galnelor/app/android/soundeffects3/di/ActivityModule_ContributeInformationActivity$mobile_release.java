/*
 * Binds the builder of an InformationActivity subcomponent into the activity injector map, keyed
 * by InformationActivity.class. When InformationActivity calls AndroidInjection.inject, the
 * dispatcher looks up this key, seeds the builder with the activity and builds the subcomponent
 * that injects it.
 */
package com.galnelor.app.android.soundeffects3.di;

import android.app.Activity;

import com.galnelor.app.android.soundeffects3.information.InformationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

/**
 * Generated from ActivityModule.contributeInformationActivity: the subcomponent that injects a InformationActivity.
 */
@Module(subcomponents = ActivityModule_ContributeInformationActivity$mobile_release.InformationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeInformationActivity$mobile_release {
  /**
   * The private constructor prevents instances, since the class serves only as a module.
   */
  private ActivityModule_ContributeInformationActivity$mobile_release() {}

  @Binds
  @IntoMap
  @ActivityKey(InformationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      InformationActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface InformationActivitySubcomponent extends AndroidInjector<InformationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InformationActivity> {}
  }
}
