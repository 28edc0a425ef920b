/*
 * Forwards analytics events and screen views to Firebase Analytics through one shared instance.
 * Both calls look up the Firebase instance from the application context each time, so the manager
 * holds no state beyond its singleton.
 */
package com.galnelor.app.android.soundeffects3.manager

import android.app.Activity

import com.google.firebase.analytics.FirebaseAnalytics
import com.solravel.library.android.analytics.events.Builder
import com.galnelor.app.android.soundeffects3.SoundEffectsApplication

class AnalyticsManager {

    companion object {
        private var manager: AnalyticsManager? = null

        /**
         * Creates the instance lazily. The second null check inside the lock stops two threads
         * that both saw null from each creating one.
         */
        fun getInstance(): AnalyticsManager {
            if (manager == null) {
                synchronized(AnalyticsManager::class.java) {
                    if (manager == null) {
                        manager = AnalyticsManager()
                    }
                }
            }
            return manager!!
        }
    }

    fun send(builder: Builder) {
        // The builder supplies the event name and its parameter bundle.
        FirebaseAnalytics.getInstance(SoundEffectsApplication.context).logEvent(builder.name, builder.parameters);
    }

    fun trackScreen(screenName: String, activity: Activity) {
        FirebaseAnalytics.getInstance(SoundEffectsApplication.context).setCurrentScreen(activity, screenName, null);
    }
}
