package com.galnelor.app.android.soundeffects3.common.managers.ads

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsManagerTest {

    @Test
    fun aReleaseRunLoadsTheBannerAsksConsentAndShowsTheLoadedInterstitial() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = AdsManager(activity)
        val banner = AdView(activity)
        activity.applicationInfo.flags = activity.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        manager.initBanner(banner)
        assertEquals("", banner.text.toString())

        activity.applicationInfo.flags = activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        manager.initBanner(banner)
        assertEquals("Ad", banner.text.toString())
        manager.initInterstitial(activity)
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(activity).consentStatus)
        manager.launchInterstitial(activity)
        manager.launchInterstitial(activity)
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").count { it.msg.startsWith("Shown") })
    }
}
