package examples

import android.app.Application
import android.os.Looper
import com.galnelor.library.android.reactnativesoundsmodule.audioPlayer.SimpleAudioPlayer
import com.galnelor.library.android.reactnativesoundsmodule.audioPlayer.SimpleAudioPlayerType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * SimpleAudioPlayer prepares a local file and plays it to the end, printing its progress and
 * `ended` events. Robolectric's media player stands for the device's: the file lasts 4 s, and the
 * clock moves on 1 s at a time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioPlayerExample {

    @Test
    fun run() {
        // Every source in Robolectric's player lasts 4000 ms and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val context = RuntimeEnvironment.getApplication()
        // Robolectric's player never decodes these bytes; the length comes from the provider
        // above.
        val file = File(context.filesDir, "song.mp3").apply { writeBytes(ByteArray(16)) }
        val player = SimpleAudioPlayer(context)
        // Compared by toString, so an event prints only when it differs from the previous one.
        player.onEvent.distinctUntilChanged { a, b -> a.toString() == b.toString() }
            .subscribe { println("event ${it.event} ${it.data}") }
        val uri = SimpleAudioPlayerType.ReactUri("local", file.path).uri()
        player.prepare(uri).subscribe({ println("prepare -> $it") }, { println("prepare failed: ${it.message}") })
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        player.play().subscribe { println("play -> $it") }
        for (second in 1..4) {
            looper.idleFor(Duration.ofSeconds(1))
            // Waits for the player's progress timer (every 50 ms) to report the new position.
            val event = if (second < 4) "progress" else "ended"
            // Position as a share of 4 s: 1 s gives "25.0", 3 s "75.0"; at 4 s only ended is
            // awaited. No match within 5 s throws.
            player.onEvent.filter { it.event == event && (second == 4 || it.data.getString("value") == "${second * 25}.0") }
                .timeout(5, TimeUnit.SECONDS).blockingFirst()
        }
        player.destroy().subscribe { println("destroy -> $it") }
    }
}
