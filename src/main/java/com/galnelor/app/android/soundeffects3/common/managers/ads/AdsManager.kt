/*
 * Loads banners into given views and keeps one interstitial that reloads after each close.
 * launchInterstitial does nothing until initInterstitial has stored an ad, and the debuggable flag
 * is read afresh on every call.
 */
package com.galnelor.app.android.soundeffects3.common.managers.ads

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.galnelor.app.android.soundeffects3.utils.GdprHelper

/**
 * Banner and interstitial ads. Debuggable builds skip GDPR consent, ad initialisation, banners and
 * interstitials.
 */
class AdsManager(private val context: Context) {

    private var interstitialAd: InterstitialAd? = null

    /**
     * True when the FLAG_DEBUGGABLE bit is set in the application's flags.
     */
    private val isDebug: Boolean
        get() = 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE

    fun initBanner(adView: AdView) {
        if (!isDebug) {
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    fun initInterstitial(activity: Activity) {
        if (isDebug) return
        // The GdprHelper step runs before the ads are initialised and the first one is requested.
        GdprHelper(activity).initialise()

        MobileAds.initialize(activity.applicationContext, "ca-app-pub-0000000000000000~0000000000")
        val interstitial = InterstitialAd(activity)
        interstitial.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        interstitial.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Requesting a new ad on close keeps one ready for the next launchInterstitial
                // call.
                interstitial.loadAd(AdRequest.Builder().build())
            }
        }
        interstitial.loadAd(AdRequest.Builder().build())
        // Stored only after the first request starts; a second initInterstitial call replaces the
        // previous ad.
        interstitialAd = interstitial
    }

    /** Shows the interstitial, but only if one has finished loading. */
    fun launchInterstitial(activity: Activity) {
        val interstitial = interstitialAd ?: return
        if (interstitial.isLoaded) {
            interstitial.show()
        }
    }
}
