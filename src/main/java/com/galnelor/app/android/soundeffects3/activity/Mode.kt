/*
 * Lists the two display modes, each paired with a fixed integer value.
 */
package com.galnelor.app.android.soundeffects3.activity

enum class Mode(val value: Int){
    LIST_MODE(0),
    PHOTO_MODE(1)
}
