package com.galnelor.app.android.soundeffects3

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.galnelor.app.android.soundeffects3.home.HomeActivity
import com.galnelor.app.android.soundeffects3.manager.SoundsManager
import dagger.android.AndroidInjection
import java.util.Locale

/**
 * The launcher: sets the keyboard defaults on the first boot, subscribes to the language and
 * country topics, then opens HomeActivity and closes.
 */
class BootActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected members are set before any restored
        // fragments attach and ask for their own injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The defaults are written before the flag is cleared, so an interrupted first boot
        // writes them again.
        if (SoundsManager.getInstance().isFirstBoot()) {
            SoundsManager.getInstance().setKeyboardDefault()
            SoundsManager.getInstance().setFirstBootFalse()
        }

        // ISO three-letter codes, lowercased, for example "language_eng" and "country_usa".
        var language = Locale.getDefault().isO3Language.toLowerCase()
        var country = Locale.getDefault().isO3Country.toLowerCase()
        // isO3Language and isO3Country return an empty string when the locale has none. The topics
        // then fall back to "language_eng" and "country_usa".
        if (language.isEmpty()) language = "eng"
        if (country.isEmpty()) country = "usa"
        Log.d(TAG, "Firebase Topic Language = $language")
        Log.d(TAG, "Firebase Topic Country = $country")
        FirebaseMessaging.getInstance().subscribeToTopic("language_$language")
        FirebaseMessaging.getInstance().subscribeToTopic("country_$country")

        // finish() keeps the boot screen off the back stack, so Back from Home does not return
        // here.
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    companion object {
        private const val TAG = "BootActivity"
    }
}
