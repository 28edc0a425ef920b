/*
 * Opens a sound's dialog from the list mode of the Sounds tab, checks the box for key 16 and
 * presses OK. It then expects the stored key value, the keyboard frame and the row's checkbox to
 * reflect the assignment.
 */
package com.galnelor.app.android.soundeffects3.sounds.modals

import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.boot
import com.galnelor.app.android.soundeffects3.home
import com.galnelor.app.android.soundeffects3.idle
import com.galnelor.app.android.soundeffects3.keys
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SoundDialogFragmentTest {

    @Test
    fun okAssignsTheSoundToTheCheckedKeyAndTheKeyboardShowsIt() {
        val boot = boot()
        // Cleared before the home screen is built, so key 16 starts empty and the later value of 1
        // can only come from the dialog.
        keys.edit().putInt("attr_button_15", -1).commit()
        val home = home(boot)
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        // List mode is needed because only list rows have right_item, which opens the dialog.
        shadowOf(home).clickMenuItem(R.id.mode)
        idle()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(0).findViewById<View>(R.id.right_item).performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The button16 box maps to the stored key attr_button_15, one below the view number.
        dialog.findViewById<CheckBox>(R.id.button16).isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        // The -1 default would show up if OK had stored nothing.
        assertEquals(1, keys.getInt("attr_button_15", -1))
        // An assigned key's frame switches to button_frame, while an empty key keeps
        // R.drawable.button.
        assertEquals(R.drawable.button_frame, shadowOf(home.findViewById<View>(R.id.buttonFrame16).background).createdFromResId)
        // The row's own selected box is checked once its sound sits on a key.
        assertTrue(list.getChildAt(0).findViewById<CheckBox>(R.id.selected).isChecked)
    }
}
