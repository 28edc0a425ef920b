package com.galnelor.app.android.soundeffects3.keyboard

import com.galnelor.app.android.soundeffects3.common.models.Sound

import io.reactivex.subjects.BehaviorSubject

/**
 * Outputs interface.
 * Holds BehaviourSubjects.
 */
interface OutputKeyboardViewModel {

    /**
     * Outputs.
     */
    var sounds:BehaviorSubject<List<Sound>>
}
