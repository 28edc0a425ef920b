// Stand-in for React Native's ReactApplication: the Application that hands its host to ReactActivity.
package com.facebook.react

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
}
