// Stand-in for React Native's SoLoader: the stand-in runtime has no native libraries to load.
package com.facebook.soloader

import android.content.Context
import android.util.Log

object SoLoader {
    @JvmStatic
    fun init(context: Context, nativeExopackage: Boolean) {
        Log.d("SoLoader", "No native libraries to load for ${context.packageName} (exopackage $nativeExopackage)")
    }
}
