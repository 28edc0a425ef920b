/*
 * A React Native bridge module, exposed to JavaScript as "Information", that reports app and
 * device details and opens a share sheet. getConstants builds its map from the package manager's
 * version code and name, plus the OS release and device model read when the module is created.
 * share sends plain text through the system chooser, started from the application context.
 */
package com.galnelor.library.android.reactnativetoolboxmodule

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.PreferenceManager

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import java.util.HashMap

class InformationModule(private val _context: ReactApplicationContext) :
    ReactContextBaseJavaModule(_context) {
    private val _preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(_context)
    private val _osVersion = Build.VERSION.RELEASE
    private val _deviceVersion = Build.MODEL

    companion object {
        /**
         * These strings are the constant names JavaScript reads from the map.
         */
        private const val versionCode = "versionCode"
        private const val versionName = "versionName"
        private const val osVersion = "osVersion"
        private const val deviceVersion = "deviceVersion"
    }

    override fun getConstants(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            put(versionCode, getVersionCode())
            put(versionName, getVersionName())
            // A release of "13" is reported as "Android 13".
            put(osVersion, "Android $_osVersion")
            put(deviceVersion, _deviceVersion)
        }
    }

    @ReactMethod
    fun share(title: String, description: String, url: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
                // The description and URL are joined by one space, and the title is used only as
                // the chooser heading.
                shareIntent.putExtra(Intent.EXTRA_TEXT,description + " " + url)
        shareIntent.type = "text/plain"
        val chooser = Intent.createChooser(shareIntent,title)
        // Starting an activity from a non-Activity context requires a new task.
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        _context.startActivity(chooser)
    }

    private fun getVersionCode(): Int {
        return try {
            // The long version code is cut to an Int, and 0 is returned if the package lookup
            // fails.
            PackageInfoCompat.getLongVersionCode(_context.packageManager.getPackageInfo(_context.packageName, 0)).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    private fun getVersionName(): String {
        return try {
            _context.packageManager.getPackageInfo(_context.packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Unknown"
        }
    }

    override fun getName(): String {
        return "Information"
    }
}
