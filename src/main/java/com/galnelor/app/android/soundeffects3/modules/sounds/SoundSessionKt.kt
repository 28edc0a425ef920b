@file:JvmName("SoundSessionKt")

package com.galnelor.app.android.soundeffects3.modules.sounds

/**
 * Two independent sessions let a short effect play without cutting off background music.
 */
val soundSession = SoundSession()

val musicSession = SoundSession()
