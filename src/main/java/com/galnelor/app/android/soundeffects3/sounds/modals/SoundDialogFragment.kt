/*
 * Lets the user assign one sound, identified by the id argument, to a keyboard slot by showing one
 * checkbox per slot. onCreateDialog reads the current slot assignments from default
 * SharedPreferences, remembers each box's starting state, and on OK writes only the slots whose
 * state changed through SoundsManager, then posts a SEND_REFRESH event on RxBus. Cancel writes
 * nothing.
 */
package com.galnelor.app.android.soundeffects3.sounds.modals

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDialogFragment
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.CheckBox

import com.hwangjr.rxbus.RxBus
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.event.SoundEvent
import com.galnelor.app.android.soundeffects3.common.managers.SoundsManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

import kotlin.Pair

class SoundDialogFragment: AppCompatDialogFragment() {
    /**
     * Filled in by Dagger during onAttach, so it is only usable after attachment.
     */
    @Inject lateinit var soundsManager: SoundsManager
    private lateinit var _preferences: SharedPreferences
    private var _size = 0
    /**
     * Snapshot of each box's checked state when the dialog opened, indexed like _listCheckBox; OK
     * compares against it to find changed slots.
     */
    private val _listOldValue = ArrayList<Boolean>()
    private val _listCheckBox = ArrayList<android.widget.CheckBox>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the field is set before any fragment lifecycle
        // code that might use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The argument must be present, so the dialog has to be built through newInstance;
        // otherwise this throws.
        val id = arguments!!.getInt("id")

        _size = resources.getInteger(R.integer.keyboard_size)

        val themedContext = ContextThemeWrapper(activity, android.R.style.Theme_Holo)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_sound, null)

        val alertDialog = AlertDialog.Builder(themedContext)
        alertDialog.setView(dialogView)

        // Only sixteen ids exist, so the keyboard_size resource must be at most 16 or the loops
        // below go out of bounds.
        val idsButton = intArrayOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12, R.id.button13,
                R.id.button14, R.id.button15, R.id.button16)

        for (i in 0.._size-1) {
            val checkBox = dialogView.findViewById<CheckBox>(idsButton[i])
            _listCheckBox.add(checkBox)
        }

        _preferences = PreferenceManager.getDefaultSharedPreferences(activity)

        for (i in 0.._size-1) {
            val checkBox = _listCheckBox[i]
            // A slot starts checked when its stored "attr_button_<slot>" value equals this sound's
            // id; a missing key reads as -1.
            if (id == _preferences.getInt("attr_button_" + i, -1))  {
                _listOldValue.add(true)
                checkBox.isChecked = true
            } else {
                _listOldValue.add(false)
            }
            // Only one keyboard slot can be selected at a time
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                for (j in 0.._size-1) {
                    val tempCheckBox = _listCheckBox[j]
                    tempCheckBox.isChecked = false
                }
                buttonView.isChecked = isChecked
            }
        }

        alertDialog.setPositiveButton(R.string.dialog_ok_button) { _, _ ->
            for (i in 0.._size-1) {
                val button = _listCheckBox[i]
                // Only changed slots are written: for example, if slot 2 held this sound and is
                // now unchecked, setKeyboardSound(2, -1) clears it, while a newly checked slot 5
                // gets setKeyboardSound(5, id).
                if (button.isChecked != _listOldValue[i]) {
                    var keySound = -1
                    if (button.isChecked) {
                        keySound = id
                    }
                    soundsManager.setKeyboardSound(i, keySound)
                }
            }

            // Posted after all writes so that subscribers refreshing on this event see the new
            // assignments.
            RxBus.get().post("SoundEvent", Pair(SoundEvent.SEND_REFRESH, null))
        }

        // Cancel just dismisses the dialog; no preferences or SoundsManager state change.
        alertDialog.setNegativeButton(R.string.dialog_cancel_button) { _, _ -> }

        return alertDialog.create()
    }

    companion object {
        fun newInstance(id: Int): SoundDialogFragment {
            val args = Bundle()
            args.putInt("id", id)
            val soundDialogFragment = SoundDialogFragment()
            soundDialogFragment.arguments = args
            return soundDialogFragment
        }
    }
}
