/*
 * Stores a keyboard layout as sound ids in the default shared preferences under the keys
 * "attr_button_<index>" and resolves them to Sound objects through DBSoundsHelper. Category and
 * sound lookups pass straight through to DBSoundsHelper.instance. setKeyboardSound writes a slot
 * and then emits on events so subscribers can reload. setSoundKeyboard writes the same key without
 * emitting.
 */
package com.galnelor.app.android.soundeffects3.common.managers

import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.galnelor.app.android.soundeffects3.AnimalSoundsApplication
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.models.Category
import com.galnelor.app.android.soundeffects3.common.models.Sound

import io.reactivex.subjects.PublishSubject

class SoundsManager {

    private val _preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AnimalSoundsApplication.context)

    /**
     * Emits 0 after each setKeyboardSound; the value carries no data. As a PublishSubject, it
     * delivers only to observers subscribed before the emission.
     */
    var events: PublishSubject<Int> = PublishSubject.create()

    /**
     * Runs one query per slot, from index 0 to keyboard_size minus 1. An unset key reads -1, and a
     * missing id is replaced by the placeholder Sound(-1, null, "", ""), so the list length always
     * equals keyboard_size and each position matches its slot. For example, with only
     * attr_button_0 set to 3, index 0 holds sound 3 if that row exists and every other index holds
     * the placeholder.
     */
    val keyboardSounds: List<Sound>
        get() {
            val sounds: MutableList<Sound> = ArrayList()

            for (i in 0 until AnimalSoundsApplication.context.resources.getInteger(R.integer.keyboard_size)) {

                val soundID = _preferences.getInt("attr_button_$i", -1)

                var sound = DBSoundsHelper.instance.selectSoundById(soundID)
                if (sound == null) sound = Sound(-1, null, "", "")

                sounds.add(sound)
            }

            return sounds
        }

    /**
     * Fills slots 0–15 with fixed sound ids. An id with no matching row shows as the placeholder
     * in keyboardSounds. apply writes asynchronously, and nothing is emitted on events.
     */
    fun setKeyboardDefault() {
        val editor = _preferences.edit()
        editor.putInt("attr_button_0", 3)
        editor.putInt("attr_button_1", 5)
        editor.putInt("attr_button_2", 15)
        editor.putInt("attr_button_3", 20)
        editor.putInt("attr_button_4", 25)
        editor.putInt("attr_button_5", 36)
        editor.putInt("attr_button_6", 43)
        editor.putInt("attr_button_7", 53)
        editor.putInt("attr_button_8", 61)

        editor.putInt("attr_button_9", 24)
        editor.putInt("attr_button_10", 38)
        editor.putInt("attr_button_11", 41)
        editor.putInt("attr_button_12", 50)
        editor.putInt("attr_button_13", 57)
        editor.putInt("attr_button_14", 65)
        editor.putInt("attr_button_15", 72)
        editor.apply()
    }

    fun selectAllCategory(): List<Category> {
        return DBSoundsHelper.instance.selectAllCategory()
    }

    fun selectCategory(id: Int): Category? {
        return DBSoundsHelper.instance.selectCategory(id)
    }

    fun selectCategorySounds(category: Category): List<Sound>? {
        return DBSoundsHelper.instance.selectCategorySounds(category)
    }

    fun selectSoundById(id: Int): Sound? {
        return DBSoundsHelper.instance.selectSoundById(id)
    }

    fun setSoundKeyboard(id: Int, value: Int) {
        _preferences.edit().putInt("attr_button_$id", value).apply()
    }

    /**
     * Unlike setSoundKeyboard, this notifies subscribers through events after queuing the write.
     */
    fun setKeyboardSound(id: Int, value: Int) {
        val editor = _preferences.edit()
        editor.putInt("attr_button_$id", value)
        editor.apply()

        events.onNext(0)
    }

    companion object {

        // Shared Instance
        private var sharedInstance: SoundsManager? = null

        /**
         * Created lazily on first access; later accesses return the same object.
         */
        val instance: SoundsManager
            get() {
                if (sharedInstance == null) {
                    sharedInstance = SoundsManager()
                }

                return sharedInstance!!
            }
    }
}
