package com.galnelor.app.android.soundeffects3.common.managers.analytics

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.solravel.library.android.analytics.events.Builder
import com.solravel.library.android.analytics.events.EventBuilder
import io.reactivex.subjects.PublishSubject

/**
 * Sends screens and events to Firebase Analytics and decides when a prompt is asked for.
 *
 * The rule: the numbers of opens and of actions are kept in the preferences. The rate prompt is
 * asked for each time the opens reach a multiple of [RATE_APP_OPENS], the share prompt each time
 * the actions reach a multiple of [SHARE_APP_ACTIONS], the social network prompt each time the
 * actions reach a multiple of [SOCIAL_NETWORK_ACTIONS] (the first of them that is due), until the
 * prompt is validated: a validated prompt is never asked for again. The prompt is set in
 * [isOpenDialog] and emitted on [events] on the main thread's next turn, so a screen that counts
 * in its onCreate has subscribed by then.
 */
class AnalyticsManager(context: Context) {

    /**
     * Keeps the application context rather than the one passed in, so a manager that lives as long
     * as the app never holds on to an activity.
     */
    private val context = context.applicationContext
    private val preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val events: PublishSubject<DialogType> = PublishSubject.create()

    lateinit var isOpenDialog: DialogType
        private set

    /**
     * True while a prompt waits to be emitted. A second prompt due in the same turn is dropped,
     * not queued. For example, at 50 actions both share (50 % 10) and social (50 % 25) are due;
     * only share is asked, unless share was validated.
     */
    private var asking = false

    fun send(builder: Builder) {
        FirebaseAnalytics.getInstance(context).logEvent(builder.name, builder.parameters)
    }

    fun trackScreen(screenName: String?, activity: Activity) {
        FirebaseAnalytics.getInstance(context).setCurrentScreen(activity, screenName, null)
    }

    fun incNumberOpenApp() {
        val opens = increment(NUMBER_OPEN_APP)
        // With RATE_APP_OPENS = 5, the rate prompt is due on opens 5, 10, 15 and so on.
        if (opens % RATE_APP_OPENS == 0) ask(DialogType.RateApp)
    }

    fun incNumberAction() {
        val actions = increment(NUMBER_ACTION)
        if (actions % SHARE_APP_ACTIONS == 0) ask(DialogType.ShareApp)
        if (actions % SOCIAL_NETWORK_ACTIONS == 0) ask(DialogType.SocialNetwork)
    }

    /** Sends an event the first time the app runs with its current version. */
    fun firstLaunchWithCurrentVersion() {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        if (preferences.getInt(VERSION_CODE, -1) == info.versionCode) return
        @Suppress("DEPRECATION")
        preferences.edit().putInt(VERSION_CODE, info.versionCode).apply()
        send(EventBuilder("App", "First launch", info.versionName))
    }

    fun validRateApp() = valid(DialogType.RateApp)

    fun validShareApp() = valid(DialogType.ShareApp)

    fun validFollowSocialNetwork() = valid(DialogType.SocialNetwork)

    private fun increment(key: String): Int {
        // A missing key counts from 0, so the first call returns 1. apply() writes to disk later,
        // but it updates the in-memory value at once, so the next read sees the new count.
        val count = preferences.getInt(key, 0) + 1
        preferences.edit().putInt(key, count).apply()
        return count
    }

    private fun ask(type: DialogType) {
        if (preferences.getBoolean(VALID + type.name, false) || asking) return
        asking = true
        isOpenDialog = type
        Handler(Looper.getMainLooper()).post {
            events.onNext(type)
            asking = false
        }
    }

    private fun valid(type: DialogType) {
        preferences.edit().putBoolean(VALID + type.name, true).apply()
    }

    companion object {
        const val RATE_APP_OPENS = 5
        const val SHARE_APP_ACTIONS = 10
        const val SOCIAL_NETWORK_ACTIONS = 25
        private const val PREFERENCES = "analytics"
        private const val NUMBER_OPEN_APP = "number_open_app"
        private const val NUMBER_ACTION = "number_action"
        private const val VERSION_CODE = "version_code"
        private const val VALID = "valid_"
    }
}
