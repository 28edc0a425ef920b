/*
 * Exposes a JavaScript module named "Sounds" whose methods forward to the two shared sessions.
 * playSound and stopSound drive soundSession and never repeat. playMusic and stopMusic drive
 * musicSession with the caller's repeat flag.
 */
package com.galnelor.app.android.soundeffects3.modules.sounds

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

@Suppress("MemberVisibilityCanBePrivate")
class SoundsModule(private val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

  /**
   * Returns a new empty map each time, so the module exports no constants.
   */
  override fun getConstants(): MutableMap<String, Any> {
    val constants: HashMap<String, Any> = HashMap()
    return constants
  }

  @ReactMethod
  fun playSound(url: String) {
    soundSession.playSound(url, false)
  }

  @ReactMethod()
  fun stopSound() {
    soundSession.stopSound()
  }

  @ReactMethod
  fun playMusic(url: String, repeat: Boolean) {
    musicSession.playSound(url, repeat)
  }

  @ReactMethod()
  fun stopMusic() {
    musicSession.stopSound()
  }

  override fun getName(): String = "Sounds"

  companion object
}
