package com.galnelor.app.android.soundeffects3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does: the manifest's launcher activity, then each activity it starts in
 * turn; prints the texts on the last screen and writes it to target/start.png. Not part of the test
 * run (README: mvn -B -q verify -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Starts from the manifest's launcher intent.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        lateinit var activity: Activity
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            println("start: ${type.name}")
            activity = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            // Null once the activity starts nothing more, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        // The keys' pictures load on the image loader's own threads: a second for them to land.
        val until = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < until) {
            Thread.sleep(50)
            idle()
        }
        val decor = activity.window.decorView
        texts(decor).forEach { println("text: $it") }
        // Assumes the decor has been laid out; createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        // Invisible or gone views are skipped with all their children; blank texts are dropped.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
