/*
 * Builds AppComponent from this instance in onCreate and injects itself, which fills the
 * dispatching injector that activityInjector returns to each activity's AndroidInjection.inject
 * call.
 */
package com.galnelor.app.android.soundeffects3

import android.app.Activity
import android.content.Context
import com.galnelor.app.android.soundeffects3.di.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

/**
 * The app's Application: builds the Dagger graph and injects the activities through it.
 */
open class AnimalSoundsApplication : SoundEffectsApplication(), HasActivityInjector {

    @Inject
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    override fun activityInjector(): AndroidInjector<Activity> = activityDispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        // Before this line the lateinit field is unset, so activityInjector would throw if an
        // activity asked for it earlier.
        DaggerAppComponent.builder().application(this).build().inject(this)
    }

    companion object {
        val context: Context
            get() = SoundEffectsApplication.context
    }
}
