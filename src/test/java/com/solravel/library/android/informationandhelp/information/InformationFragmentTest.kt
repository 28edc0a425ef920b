/*
 * Adds InformationFragment to the library host and clicks its items in turn, checking each started
 * intent and the events in order. The Facebook item is clicked twice, before and after the
 * Facebook app is installed, to reach both of its branches. Contact is clicked after a fake Gmail
 * compose activity is registered.
 */
package com.solravel.library.android.informationandhelp.information

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import androidx.preference.Preference
import com.solravel.library.android.informationandhelp.R
import com.solravel.library.android.informationandhelp.libraryHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InformationFragmentTest {

    @Test
    fun itemsStartTheirIntentsAndEmitTheirEvents() {
        val activity = libraryHost()
        val fragment = InformationFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.bottomsheet, fragment).commitNow()
        val events = fragment.observable.test()
        // nextStartedActivity removes the intent from the queue, so each call returns the intent
        // started by that click.
        fun click(key: String): Intent {
            fragment.findPreference<Preference>(key)!!.performClick()
            return shadowOf(activity).nextStartedActivity
        }

        val terms = click("terms")
        assertEquals(WebActivity::class.java.name, terms.component!!.className)
        assertEquals(activity.getString(R.string.information_terms_url), terms.getCharSequenceExtra("url").toString())
        assertEquals(activity.getString(R.string.information_preference_terms_title), terms.getCharSequenceExtra("title").toString())

        assertEquals(activity.getString(R.string.communities_facebook_url), click("facebook_page").dataString)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        assertEquals("fb://page/" + activity.getString(R.string.communities_facebook_id), click("facebook_page").dataString)

        assertEquals(activity.getString(R.string.information_store_url), click("rate_app").dataString)

        // Registered with a SEND filter for text/html so that contact resolves to this component.
        val gmail = ComponentName("com.google.android.gm", "com.google.android.gm.Compose")
        shadowOf(activity.packageManager).addActivityIfNotPresent(gmail)
        shadowOf(activity.packageManager).addIntentFilterForActivity(gmail, IntentFilter(Intent.ACTION_SEND, "text/html"))
        assertEquals(gmail, click("contact").component)

        // One event per click, in click order, with facebook_page appearing twice.
        events.assertValues("terms_event", "facebook_page_event", "facebook_page_event", "rate_app_event", "contact_event")
    }
}
