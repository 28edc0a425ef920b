/*
 * Lists the four activities the graph can inject. Each annotated method makes Dagger add a
 * subcomponent for that activity and bind its factory into the activity injector map, which
 * AppComponent reads through this module.
 */
package com.galnelor.app.android.soundeffects3.di

import com.galnelor.app.android.soundeffects3.BootActivity
import com.galnelor.app.android.soundeffects3.help.HelpActivity
import com.galnelor.app.android.soundeffects3.home.HomeActivity
import com.galnelor.app.android.soundeffects3.information.InformationActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectable activities; each method stands for its generated ActivityModule_Contribute* module.
 */
@Module
abstract class ActivityModule {

    /**
     * An activity missing here has no factory, so its AndroidInjection.inject call fails.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeBootActivity(): BootActivity

    @ContributesAndroidInjector
    internal abstract fun contributeHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    internal abstract fun contributeHelpActivity(): HelpActivity

    @ContributesAndroidInjector
    internal abstract fun contributeInformationActivity(): InformationActivity
}
