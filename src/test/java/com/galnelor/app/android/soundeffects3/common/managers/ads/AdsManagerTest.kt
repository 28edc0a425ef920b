/*
 * Checks that when the application is flagged debuggable, AdsManager shows nothing. The banner
 * keeps empty text, consent stays unknown, and nothing is logged under the consent form or
 * interstitial tags, even when an interstitial is launched right after init.
 */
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
    fun aDebuggableRunSkipsConsentTheBannerAndTheInterstitial() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The flag is set before AdsManager is built, so the manager sees a debuggable run from
        // the start.
        activity.applicationInfo.flags = activity.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val manager = AdsManager(activity)
        val banner = AdView(activity)
        manager.initBanner(banner)
        manager.initInterstitial(activity)
        manager.launchInterstitial(activity)
        assertEquals("", banner.text.toString())
        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(activity).consentStatus)
        assertEquals(emptyList<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("ConsentForm") + ShadowLog.getLogsForTag("InterstitialAd"))
    }
}
