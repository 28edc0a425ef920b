/*
 * Checks that InformationModule's constants report the package version, the OS release and the
 * device model, and that share starts a chooser wrapping a send intent.
 */
package com.galnelor.library.android.reactnativetoolboxmodule

import android.app.Application
import android.content.Intent
import android.os.Build
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InformationModuleTest {

    @Test
    fun constantsDescribeThePackageAndDevice_andShareOpensAChooser() {
        val app = RuntimeEnvironment.getApplication()
        val module = InformationModule(ReactApplicationContext(app))
        // OS version is the release number prefixed with "Android "; the device version is the
        // bare model.
        val expected = mapOf(
            "versionCode" to 1, "versionName" to "1.0",
            "osVersion" to "Android ${Build.VERSION.RELEASE}", "deviceVersion" to Build.MODEL
        )
        assertEquals(expected, module.getConstants())

        module.share("Share", "Listen to this", "https://example.com/app")
        // nextStartedActivity takes the chooser that share started on the application.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The text joins the message and the link with one space: "Listen to this" + " " + the
        // URL.
        assertEquals("Listen to this https://example.com/app", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
