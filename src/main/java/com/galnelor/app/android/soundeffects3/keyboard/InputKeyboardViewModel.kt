/*
 * Input subjects a keyboard screen pushes into: screen activations with their Activity, and
 * pressed key positions.
 */
package com.galnelor.app.android.soundeffects3.keyboard

import android.app.Activity

import io.reactivex.subjects.PublishSubject

/**
 * Inputs interface.
 * Holds PublishSubjects.
 */
interface InputKeyboardViewModel {

    /**
     * Inputs.
     */
    var active:PublishSubject<Pair<String, Activity>>
    var play:PublishSubject<Int>
}
