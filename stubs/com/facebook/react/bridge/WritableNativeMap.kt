// Stand-in for React Native's WritableNativeMap: a WritableMap kept in a plain map.
package com.facebook.react.bridge

class WritableNativeMap : WritableMap {
    private val values = HashMap<String, Any?>()

    override fun putString(key: String, value: String?) {
        values[key] = value
    }

    override fun getString(name: String): String? = values[name] as String?

    override fun toString(): String = values.toString()
}
