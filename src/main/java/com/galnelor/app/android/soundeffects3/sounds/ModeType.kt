/*
 * Sound display modes, each with an integer value: List 0, Photo 1.
 */
package com.galnelor.app.android.soundeffects3.sounds

enum class ModeType(val value: Int) {
    List(0), Photo(1)
}
