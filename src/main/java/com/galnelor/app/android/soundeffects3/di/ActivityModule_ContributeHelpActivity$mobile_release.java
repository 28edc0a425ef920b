/*
 * Puts the builder of a HelpActivity subcomponent into the activity injector map, keyed by
 * HelpActivity.class. AndroidInjection.inject in HelpActivity looks up that key, seeds the builder
 * with the activity and builds a subcomponent to inject it.
 */
package com.galnelor.app.android.soundeffects3.di;

import android.app.Activity;

import com.galnelor.app.android.soundeffects3.help.HelpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

/**
 * Generated from ActivityModule.contributeHelpActivity: the subcomponent that injects a HelpActivity.
 */
@Module(subcomponents = ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHelpActivity$mobile_release {
  private ActivityModule_ContributeHelpActivity$mobile_release() {}

  @Binds
  @IntoMap
  @ActivityKey(HelpActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      HelpActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HelpActivity> {}
  }
}
