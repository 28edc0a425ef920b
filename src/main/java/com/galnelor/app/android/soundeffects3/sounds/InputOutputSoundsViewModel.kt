/*
 * Two-way state streams for the chosen category index and the display mode.
 */
package com.galnelor.app.android.soundeffects3.sounds

import io.reactivex.subjects.BehaviorSubject

interface InputOutputSoundsViewModel {
    var category: BehaviorSubject<Int>
    var mode: BehaviorSubject<ModeType>
}
