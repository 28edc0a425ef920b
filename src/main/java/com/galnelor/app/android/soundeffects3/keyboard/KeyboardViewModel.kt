package com.galnelor.app.android.soundeffects3.keyboard

/**
 * RX contracts for the keyboard view model.
 */
interface KeyboardViewModel {

    /**
     * Inputs interface.
     * Holds PublishSubjects.
     */
    val inputs: InputKeyboardViewModel

    /**
     * Outputs interface.
     * Holds BehaviourSubjects.
     */
    val outputs: OutputKeyboardViewModel
}
