/*
 * Starts the app's activity under Robolectric, then calls two native modules directly and prints
 * what each call leaves behind. The media info provider and create listener are set before the
 * activity is built, so every player made afterwards is recorded in players with a 2 s length.
 * After each module call the main looper is drained, so work posted to the main thread has run
 * before any state is read.
 */
package examples

import android.content.Intent
import android.os.Looper
import com.facebook.react.ReactApplication
import com.galnelor.app.android.soundeffects3.MainActivity
import com.galnelor.app.android.soundeffects3.modules.sounds.SoundsModule
import com.galnelor.library.android.reactnativetoolboxmodule.InformationModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Starts the React Native host as Android does (MainActivity through MainApplication), then does the
 * JavaScript side's part: takes the `Sounds` and `Information` modules by name and calls them.
 * Robolectric's media player stands for the device's; every sound lasts 2 s.
 */
@RunWith(RobolectricTestRunner::class)
class ReactHostExample {

    @Test
    fun run() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // Appends in creation order, so the printed list runs from the oldest player to the
        // newest.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val app = RuntimeEnvironment.getApplication()
        // setup() runs the lifecycle through resume. ReactActivity.onCreate reaches the delegate's
        // loadApp, which builds the host's lazy instance manager and, with it, the modules looked
        // up below.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val host = (activity.application as ReactApplication).reactNativeHost.reactInstanceManager
        println("Started ${activity.javaClass.simpleName} in ${activity.application.javaClass.simpleName}")

        // getNativeModule gives null for an unregistered name, and this non-null cast then throws.
        val sounds = host.getNativeModule("Sounds") as SoundsModule
        val information = host.getNativeModule("Information") as InformationModule
        fun call(js: String, action: () -> Unit) {
            action()
            // Runs what the call posted to the main thread, such as a player finishing
            // preparation, before the states are printed.
            shadowOf(Looper.getMainLooper()).idle()
            println("$js -> players: ${players.map { it.state }}")
        }
        call("Sounds.playSound('Sounds/animals/cat.mp3')") { sounds.playSound("Sounds/animals/cat.mp3") }
        call("Sounds.playMusic('Sounds/next.mp3', true)") { sounds.playMusic("Sounds/next.mp3", true) }
        call("Sounds.stopSound()") { sounds.stopSound() }
        call("Sounds.stopMusic()") { sounds.stopMusic() }

        println("Information.getConstants() -> ${information.getConstants()}")
        information.share("Share", "Listen to this", "https://example.com/app")
        // Takes and removes the latest activity started from the app, which here is the one share
        // started.
        val chooser = shadowOf(app).nextStartedActivity
        // The text is null if either the wrapped intent or its text extra is missing.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT)
        println("Information.share('Share', 'Listen to this', 'https://example.com/app') -> ${chooser.action} with \"$text\"")
    }
}
