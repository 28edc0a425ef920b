// Stand-in for React Native's ReactContextBaseJavaModule: a native module holding its ReactApplicationContext, with optional constants.
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(protected val reactApplicationContext: ReactApplicationContext) : NativeModule {

    /** Values that JavaScript would read as the module's fixed constants. */
    open fun getConstants(): Map<String, Any>? = null
}
