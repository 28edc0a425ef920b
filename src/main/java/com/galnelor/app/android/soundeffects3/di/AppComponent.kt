/*
 * Root graph of the app: the application passes itself to the builder, and inject fills its
 * members from the four modules.
 */
package com.galnelor.app.android.soundeffects3.di

import android.app.Application
import com.galnelor.app.android.soundeffects3.AnimalSoundsApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityModule::class, FragmentModule::class])
interface AppComponent {

    fun inject(app: AnimalSoundsApplication)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
