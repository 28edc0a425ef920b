// Stand-in for Google Mobile Ads' MobileAds: there is no ad service to start; logs the app id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.d("MobileAds", "Initialised for " + applicationCode);
    }
}
