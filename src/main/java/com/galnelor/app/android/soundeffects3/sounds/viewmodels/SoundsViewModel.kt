/*
 * Holds the sounds screen mode, starting at PHOTO_MODE, as one settable field.
 */
package com.galnelor.app.android.soundeffects3.sounds.viewmodels

import androidx.lifecycle.ViewModel

import com.galnelor.app.android.soundeffects3.activity.Mode
import com.galnelor.app.android.soundeffects3.activity.Mode.PHOTO_MODE

class SoundsViewModel : ViewModel() {

    var mode: Mode = PHOTO_MODE
}
