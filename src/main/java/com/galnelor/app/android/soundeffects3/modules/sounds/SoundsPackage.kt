/*
 * Registers SoundsModule as the only native module with no view managers, and MainApplication adds
 * an instance to its package list. A new module is built for each React context it is given.
 */
package com.galnelor.app.android.soundeffects3.modules.sounds

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import java.util.Collections

@Suppress("unused")
class SoundsPackage : ReactPackage {
  override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> =
      Collections.emptyList()

  override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
    return mutableListOf(SoundsModule(reactContext))
  }
}
