/*
 * Sits between the UI and DBSoundsHelper and adds state kept in preferences: a first-boot flag, a
 * category lock flag, and the sound assigned to each keyboard button. selectAllCategory marks the
 * last two categories as locked while the lockCategoryStep1 preference is still true, and
 * selectCategorySounds then refuses those categories. All preference writes use commit, so each
 * one is written synchronously before the call returns.
 */
package com.galnelor.app.android.soundeffects3.manager

import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.galnelor.app.android.soundeffects3.SoundEffectsApplication
import com.galnelor.app.android.soundeffects3.common.models.Category
import com.galnelor.app.android.soundeffects3.models.DBSoundsHelper
import com.galnelor.app.android.soundeffects3.common.models.Sound

class SoundsManager private constructor() {

    private val _preferences: SharedPreferences

    init {
        // Uses the app-wide default preferences file, so any other code reading the same keys sees
        // the same values.
        _preferences = PreferenceManager.getDefaultSharedPreferences(SoundEffectsApplication.context)
    }

    companion object {
        /**
         * Number of categories, counted from the end of the list, that stay locked until step 1 is
         * passed.
         */
        private val BLOCKED_CATEGORIES = 2

        private var manager: SoundsManager? = null

        fun getInstance(): SoundsManager {
            if (manager == null) {
                manager = SoundsManager()
            }
            return manager!!
        }
    }

    fun isLockCategoryStep1() : Boolean {
        // Defaults to true, so categories start locked on a fresh install until
        // setLockCategoryStep1Passed stores false.
        return _preferences.getBoolean("lockCategoryStep1", true)
    }

    fun setLockCategoryStep1Passed() {
        _preferences.edit().putBoolean("lockCategoryStep1", false).commit()
    }

    fun selectAllCategory(): List<Category> {
        val categories = DBSoundsHelper.getInstance().selectAllCategory()

        if (_preferences.getBoolean("lockCategoryStep1", true)) {
            // With 10 categories the range is 8 until 10, so indices 8 and 9 get lock = true. The
            // flags live only on these returned objects.
            for (i in categories.size - BLOCKED_CATEGORIES until categories.size)
                categories[i].lock = true
        }

        return categories;
    }

    fun selectCategory(_id: Int): Category? {
        return DBSoundsHelper.getInstance().selectCategory(_id)
    }

    fun selectCategorySounds(category: Category): List<Sound>? {
        println("category.getLock = ${category.lock}")
        // Returns null for a category that carries lock while step 1 is pending. A Category from
        // selectCategory has lock false by default, so it passes.
        return if (isLockCategoryStep1() && category.lock) null else DBSoundsHelper.getInstance().selectCategorySounds(category)
    }

    fun selectSoundById(_id: Int): Sound? {
        return DBSoundsHelper.getInstance().selectSoundById(_id)
    }

    fun isFirstBoot() : Boolean {
        return _preferences.getBoolean("firstBoot", true)
    }

    fun setFirstBootFalse() {
        _preferences.edit().putBoolean("firstBoot", false).commit()
    }

    fun setKeyboardDefault() {
        // All sixteen button entries go into one editor and are committed together.
        val edit = _preferences.edit()
        edit.putInt("attr_button_0", 3)
        edit.putInt("attr_button_1", 5)
        edit.putInt("attr_button_2", 15)
        edit.putInt("attr_button_3", 20)
        edit.putInt("attr_button_4", 25)
        edit.putInt("attr_button_5", 36)
        edit.putInt("attr_button_6", 43)
        edit.putInt("attr_button_7", 53)
        edit.putInt("attr_button_8", 61)
        edit.putInt("attr_button_9", 24)
        edit.putInt("attr_button_10", 38)
        edit.putInt("attr_button_11", 41)
        edit.putInt("attr_button_12", 50)
        edit.putInt("attr_button_13", 57)
        edit.putInt("attr_button_14", 65)
        edit.putInt("attr_button_15", 72)
        edit.commit()
    }

    fun setSoundKeyboard(buttonId: Int, soundId: Int) {
        // Uses the same attr_button_N key as setKeyboardDefault, so it overwrites that button's
        // default. For example, button 3 with sound 7 replaces 20 with 7.
        _preferences.edit().putInt("attr_button_${buttonId}", soundId).commit()
    }
}
