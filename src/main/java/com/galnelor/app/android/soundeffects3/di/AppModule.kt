/*
 * Provides the three managers with @Singleton scope, so the component makes each one once and
 * hands the same instance to every injection.
 */
package com.galnelor.app.android.soundeffects3.di

import com.galnelor.app.android.soundeffects3.AnimalSoundsApplication
import com.galnelor.app.android.soundeffects3.common.managers.SoundsManager
import com.galnelor.app.android.soundeffects3.common.managers.ads.AdsManager
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The app-wide managers, one of each for the component.
 */
@Module
class AppModule {

    @Provides
    @Singleton
    fun provideSoundsManager(): SoundsManager = SoundsManager()

    /**
     * AnalyticsManager and AdsManager take the application context here, so it must be set before
     * the component first resolves them.
     */
    @Provides
    @Singleton
    fun provideAnalyticsManager(): AnalyticsManager = AnalyticsManager(AnimalSoundsApplication.context)

    @Provides
    @Singleton
    fun provideAdsManager(): AdsManager = AdsManager(AnimalSoundsApplication.context)
}
