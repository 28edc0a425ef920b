// Stand-in for React Native's ReactInstanceManager: builds one ReactApplicationContext and the packages' native modules, found by name.
package com.facebook.react

import android.content.Context
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Does the host's part and no more: no bridge, no JavaScript. A caller standing in for JavaScript
 * takes a module with getNativeModule(name), name being the module's getName().
 */
class ReactInstanceManager(context: Context, packages: List<ReactPackage>) {

    val currentReactContext = ReactApplicationContext(context)

    private val nativeModules: Map<String, NativeModule> =
        packages.flatMap { it.createNativeModules(currentReactContext) }.associateBy { it.getName() }

    fun getNativeModule(name: String): NativeModule? = nativeModules[name]
}
