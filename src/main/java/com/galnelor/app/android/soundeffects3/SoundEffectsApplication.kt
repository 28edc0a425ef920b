/*
 * Keeps the application object in a companion so that other code can get the app instance or its
 * context without holding a reference.
 */
package com.galnelor.app.android.soundeffects3

import android.content.Context
import android.support.multidex.MultiDexApplication

open class SoundEffectsApplication : MultiDexApplication() {

    init {
        instance = this
    }

    companion object {
        private lateinit var instance: SoundEffectsApplication

        val context: Context
            get() = instance

        fun app(): SoundEffectsApplication {
            return instance
        }
    }
}
