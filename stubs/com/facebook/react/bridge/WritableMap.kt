// Stand-in for React Native's WritableMap: the key/value data of an event sent to JavaScript.
package com.facebook.react.bridge

interface WritableMap {
    fun putString(key: String, value: String?)

    fun getString(name: String): String?
}
