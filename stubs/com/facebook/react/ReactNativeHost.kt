// Stand-in for React Native's ReactNativeHost: holds the app's packages and makes the instance manager from them.
package com.facebook.react

import android.app.Application

abstract class ReactNativeHost(val application: Application) {

    /** Made on first use, so the packages are asked for once the Application is attached. */
    val reactInstanceManager: ReactInstanceManager by lazy { ReactInstanceManager(application, getPackages()) }

    protected abstract fun getPackages(): MutableList<ReactPackage>

    /** Kept for the app to name its JavaScript entry; no JavaScript runs in this stand-in. */
    protected open fun getJSMainModuleName(): String = "index"

    abstract fun getUseDeveloperSupport(): Boolean
}
