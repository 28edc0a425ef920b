package com.galnelor.app.android.soundeffects3

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "animal_sounds"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, fabricEnabled)

  override fun onCreate(savedInstanceState: Bundle?) {
      // Must run before super.onCreate so the splash theme is swapped in before the activity
      // draws.
      installSplashScreen()
      // Passing null instead of savedInstanceState drops saved view state, so React Native
      // rebuilds its screens on recreation rather than restoring native views it does not own.
      super.onCreate(null)
  }
}
