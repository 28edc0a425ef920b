// Stand-in for React Native's ViewManager: the type of a native view exported to JavaScript (none are, here).
package com.facebook.react.uimanager

import android.view.View

abstract class ViewManager<T : View, C>
