// Stand-in for React Native's DefaultNewArchitectureEntryPoint: the new architecture (Fabric) is never loaded here.
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
    val fabricEnabled: Boolean = false
}
