// Stand-in for React Native's DefaultReactActivityDelegate: the default delegate; Fabric is never on in this stand-in.
package com.facebook.react.defaults

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

open class DefaultReactActivityDelegate(
    activity: ReactActivity,
    mainComponentName: String,
    val fabricEnabled: Boolean = false
) : ReactActivityDelegate(activity, mainComponentName)
