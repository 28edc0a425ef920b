/*
 * Registers the toolbox with React Native. It adds no native view managers and one native module,
 * a new InformationModule built on the React application context each time modules are requested.
 */
package com.galnelor.library.android.reactnativetoolboxmodule

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ToolboxPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> =
        mutableListOf()

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
        mutableListOf(InformationModule(reactContext))
}
