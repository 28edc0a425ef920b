/*
 * Sets up the React Native host for the app, adding SoundsPackage to the autolinked packages with
 * developer support off and Hermes on. It loads native libraries and starts Flipper when the app
 * is created, and exposes the application object as a static Context.
 */
package com.galnelor.app.android.soundeffects3

import android.app.Application
import android.content.Context
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.soloader.SoLoader
import com.galnelor.app.android.soundeffects3.modules.sounds.SoundsPackage

class MainApplication : AnimalSoundsApplication(), ReactApplication {

  init {
    // Assigned during construction, before onCreate, so getContext works once the Application
    // exists; calling it earlier throws because the lateinit field is still unset.
    instance = this
  }

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): MutableList<ReactPackage> =
            PackageList(this).packages.apply {
              // Packages that cannot be autolinked yet can be added manually here, for example:
              add(SoundsPackage())
            }

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = false
        override val isHermesEnabled: Boolean = true
      }

  override fun onCreate() {
    super.onCreate()
    SoLoader.init(this, false)
    // SoLoader.init runs first, then the host's instance manager is passed to ReactNativeFlipper.
    ReactNativeFlipper.initializeFlipper(this, reactNativeHost.reactInstanceManager)
  }

  companion object {
    private lateinit var instance: Application
    @JvmStatic
    fun getContext(): Context {
      return instance
    }
  }
}
