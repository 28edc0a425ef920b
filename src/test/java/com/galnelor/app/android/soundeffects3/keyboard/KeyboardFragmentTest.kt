/*
 * Checks that a key plays its sound asset, and that a key whose stored value is -1 plays nothing
 * and keeps the plain button background.
 */
package com.galnelor.app.android.soundeffects3.keyboard

import android.view.View
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.asset
import com.galnelor.app.android.soundeffects3.boot
import com.galnelor.app.android.soundeffects3.home
import com.galnelor.app.android.soundeffects3.keys
import com.galnelor.app.android.soundeffects3.playedAssets
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardFragmentTest {

    @Test
    fun aKeyPlaysItsSoundAndAnEmptyKeyPlaysNothing() {
        val boot = boot()
        // Written after boot but before the home screen is built, so the keyboard reads it.
        // attr_button_1 drives button2: the stored index is one below the view number, as
        // attr_button_15 and button16 show in the dialog test.
        keys.edit().putInt("attr_button_1", -1).commit()
        val home = home(boot)
        // The list is taken before the clicks and compared after them, so it grows as sounds play.
        val played = playedAssets()

        home.findViewById<View>(R.id.button1).performClick()
        assertEquals(listOf(asset("Sounds/animals/cow.mp3")), played)

        home.findViewById<View>(R.id.button2).performClick()
        // Still only the cow from button1, since button2 has no sound.
        assertEquals(1, played.size)
        // An empty key keeps R.drawable.button as its frame, whereas an assigned key gets
        // button_frame.
        assertEquals(R.drawable.button, shadowOf(home.findViewById<View>(R.id.buttonFrame2).background).createdFromResId)
    }
}
