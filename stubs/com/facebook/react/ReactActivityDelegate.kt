// Stand-in for React Native's ReactActivityDelegate: loads the app from the Application's host; no JavaScript runs.
package com.facebook.react

import android.app.Activity
import android.os.Bundle
import android.util.Log

open class ReactActivityDelegate(private val activity: Activity, val mainComponentName: String?) {

    open fun onCreate(savedInstanceState: Bundle?) {
        loadApp(mainComponentName)
    }

    /** Makes the host's instance manager, and with it the native modules, as the real start does. */
    protected open fun loadApp(appKey: String?) {
        val reactInstanceManager = (activity.application as ReactApplication).reactNativeHost.reactInstanceManager
        Log.d("ReactActivityDelegate", "Loaded $appKey with context ${reactInstanceManager.currentReactContext}")
    }
}
