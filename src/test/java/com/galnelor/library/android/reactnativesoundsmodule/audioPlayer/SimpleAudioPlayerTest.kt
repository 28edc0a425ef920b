/*
 * Tests SimpleAudioPlayer against Robolectric's media player, where every track reports 6000 ms. A
 * create listener keeps the most recent MediaPlayer and its shadow, so after each prepare those
 * fields refer to the new one. Calls return Rx singles checked with test(), main-looper work is
 * run with idleFor, and timer events are awaited with a 5 s timeout. The tests cover the prepare
 * paths, play, seek and stop in percent, and the rules of ReactUri and ReactOptions.
 */
package com.galnelor.library.android.reactnativesoundsmodule.audioPlayer

import android.app.Application
import android.media.MediaPlayer
import android.os.Looper
import com.galnelor.library.android.reactnativesoundsmodule.audioPlayer.SimpleAudioPlayerType.ReactUri
import com.galnelor.library.android.reactnativesoundsmodule.audioPlayer.SimpleAudioPlayerType.Type
import com.galnelor.library.android.reactnativesoundsmodule.audioPlayer.SimpleAudioPlayerType.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleAudioPlayerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shared by every step of a test and destroyed after each test.
     */
    private val player = SimpleAudioPlayer(context)
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var shadow: ShadowMediaPlayer

    @Before
    fun sixSecondTracks() {
        // MediaInfo(6000, 0) gives a 6000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(6000, 0) }
        ShadowMediaPlayer.setCreateListener { created, shadowOfIt -> mediaPlayer = created; shadow = shadowOfIt }
    }

    @After
    fun destroy() {
        player.destroy()
    }

    /**
     * idleFor(0) runs the main-looper tasks that are already due, which completes the prepare.
     */
    private fun prepare(type: Type, value: String) = player.prepare(Uri(type, value)).test().also { idleFor(0) }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits for the player's timer thread to send [event] with [value]. */
    private fun await(event: String, value: String? = null) = player.onEvent
        .filter { it.event == event && (value == null || it.data.getString("value") == value) }
        .timeout(5, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun preparesBundleAssetsRawAndLocalFiles_andRejectsMissingOnesAsInvalidUri() {
        prepare(Type.Bundle, "assets://Sounds/next.mp3").assertValue("prepare")
        // Kept so the next prepare can be shown to release it.
        val first = shadow
        // A raw resource is named without its extension; any of the app's stands for a sound here.
        prepare(Type.Bundle, "dialog_like_front_illustration.mp3").assertValue("prepare")
        assertEquals(ShadowMediaPlayer.State.END, first.state) // released, though it never played
        val file = File(context.filesDir, "song.mp3").apply { writeBytes(ByteArray(16)) }
        prepare(Type.Local, file.path).assertValue("prepare")
        // Missing sources, for both Bundle and Local, all fail with a message starting
        // "invalid_uri: ".
        for ((type, value) in listOf(Type.Bundle to "assets://Sounds/none.mp3", Type.Bundle to "none.mp3", Type.Local to "/none.mp3")) {
            prepare(type, value).assertError { it.message!!.startsWith("invalid_uri: ") }
        }
    }

    @Test
    fun playsWithProgressInPercentUntilEnded_seeksInPercent_stopRewinds() {
        prepare(Type.Bundle, "assets://Sounds/next.mp3")
        // 25 percent of 6000 ms seeks to 1500 ms.
        player.seek(25).test().assertValue("seek")
        idleFor(0)
        assertEquals(1500, mediaPlayer.currentPosition)
        player.play().test().assertValue("play")
        // 1500 / 6000 is reported as "25.0".
        await("progress", "25.0")
        shadow.setCurrentPosition(7000) // a position past the end, as a device may report
        // 7000 ms over 6000 ms would be 116.7, but it is reported as "100.0", so progress is
        // capped at 100.
        await("progress", "100.0")
        // Moving the clock past the track's length completes playback and makes the player send
        // "ended".
        idleFor(6000)
        await("ended")
        player.stop().test().assertValue("stop")
        idleFor(0)
        // stop rewinds the position to 0.
        assertEquals(0, mediaPlayer.currentPosition)
    }

    @Test
    fun reactUriAndOptionsRules() {
        // validate accepts bundle with a value, rejects the type "file" and rejects local with an
        // empty value.
        assertTrue(ReactUri("bundle", "assets://a.mp3").validate())
        assertFalse(ReactUri("file", "/a.mp3").validate())
        assertFalse(ReactUri("local", "").validate())
        // Null type and value map to Data with an empty value, while an unknown type such as
        // "file" throws from uri().
        assertEquals(Uri(Type.Data, ""), ReactUri(null, null).uri())
        assertThrows(NoSuchElementException::class.java) { ReactUri("file", "/a.mp3").uri() }
        // Null options default to Options(true, false), and explicit values pass through
        // unchanged.
        assertEquals(AudioPlayerType.Options(true, false), AudioPlayerType.ReactOptions(null, null).options())
        assertEquals(AudioPlayerType.Options(false, true), AudioPlayerType.ReactOptions(false, true).options())
    }
}
