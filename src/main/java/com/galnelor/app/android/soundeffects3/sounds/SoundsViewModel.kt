/*
 * Groups the sounds streams into inputs, outputs and two-way state.
 */
package com.galnelor.app.android.soundeffects3.sounds

interface SoundsViewModel {
    val inputs: InputSoundsViewModel
    val outputs: OutputSoundsViewModel
    val inputsOutputs: InputOutputSoundsViewModel
}
