/*
 * Adds HelpFragment to the library host and clicks its ask_a_question preference. It checks that
 * the started WebActivity intent carries the page URL, the title and device information
 * pre-filled, and that the fragment emits its event.
 */
package com.solravel.library.android.informationandhelp.help

import android.app.Application
import android.os.Build
import com.solravel.library.android.informationandhelp.R
import com.solravel.library.android.informationandhelp.information.WebActivity
import com.solravel.library.android.informationandhelp.libraryHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpFragmentTest {

    @Test
    fun askAQuestionOpensItsPageWithTheDeviceInformationPreFilled() {
        val activity = libraryHost()
        val fragment = HelpFragment()
        // commitNow builds the preferences right away, so findPreference below does not return
        // null.
        activity.supportFragmentManager.beginTransaction().add(R.id.bottomsheet, fragment).commitNow()
        // Subscribed before the click so that the event is captured.
        val events = fragment.observable.test()

        fragment.findPreference<androidx.preference.Preference>("ask_a_question")!!.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals(activity.getString(R.string.help_ask_a_question_url), intent.getCharSequenceExtra("url").toString())
        assertEquals(activity.getString(R.string.help_preference_ask_a_question_title), intent.getCharSequenceExtra("title").toString())
        // pre_filled is a serializable map. Its body field must start with "[google_play]
        // [android]" and hold the model in brackets; the assertion message shows the string when
        // it fails.
        val information = (intent.getSerializableExtra("pre_filled") as Map<*, *>)["topic_posts_attributes_0_body"] as String
        assertTrue(information, information.startsWith("[google_play] [android]") && information.contains("[${Build.MODEL}]"))
        events.assertValue("ask_a_question_event")
    }
}
