package com.galnelor.app.android.soundeffects3

import android.content.Context
import com.facebook.react.ReactInstanceManager

/**
 * Loads Flipper in debug builds; this is the release form, which loads nothing.
 */
object ReactNativeFlipper {
  @JvmStatic
  fun initializeFlipper(context: Context, reactInstanceManager: ReactInstanceManager) {
    // Flipper is not initialized in release builds.
  }
}
