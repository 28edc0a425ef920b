/*
 * Checks the first boot, which stores the default key assignments, subscribes the language and
 * country topics, and finishes the boot screen. It then checks that the home screen it starts
 * opens on page 1 with framed buttons. A second test shows that booting again keeps a key the user
 * reassigned.
 */
package com.galnelor.app.android.soundeffects3

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootActivityTest {

    @Test
    fun startSavesTheDefaultsSubscribesTheTopicsAndOpensTheKeyboard() {
        val boot = boot()
        // The sixteen stored values for keys 0 to 15, in order; a -1 would mean a missing key.
        assertEquals(listOf(3, 5, 15, 20, 25, 36, 43, 53, 61, 24, 38, 41, 50, 57, 65, 72), (0 until 16).map { keys.getInt("attr_button_$it", -1) })
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(listOf("language_eng", "country_usa")))
        assertTrue(boot.isFinishing)

        val home = home(boot)
        assertEquals(1, home.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(R.drawable.button_frame, shadowOf(home.findViewById<View>(R.id.buttonFrame1).background).createdFromResId)
    }

    @Test
    fun aLaterBootKeepsTheKeysTheUserAssigned() {
        boot()
        keys.edit().putInt("attr_button_0", 7).commit()
        boot()
        assertEquals(7, keys.getInt("attr_button_0", -1))
    }
}
