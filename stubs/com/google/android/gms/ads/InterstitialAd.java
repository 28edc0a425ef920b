// Stand-in for Google Mobile Ads' InterstitialAd: loaded once loadAd is called; show() closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad is used once: after show it is no longer loaded, and the listener hears it closed. */
    public void show() {
        if (!loaded) return;
        Log.d("InterstitialAd", "Shown and closed " + adUnitId);
        loaded = false;
        if (adListener != null) adListener.onAdClosed();
    }
}
