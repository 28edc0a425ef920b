/*
 * Starts MainActivity under Robolectric and drives the React "Sounds" module directly, recording
 * every media player created along with its shadow. Asset descriptors are turned into sources
 * named by their offset, so a player's source can be compared with an expected asset path. Effects
 * and music use separate players: a new effect ends the previous effect but not the music, and
 * each stop call ends only its own kind.
 */
package com.galnelor.app.android.soundeffects3

import android.media.MediaPlayer
import android.os.Looper
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.galnelor.app.android.soundeffects3.modules.sounds.SoundsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val players = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()
    private lateinit var sounds: SoundsModule

    @Before
    fun startHost() {
        // Every source reports a 1000 ms duration and no preparation delay, so players prepare as
        // soon as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, shadow -> players += player to shadow }
        // An asset's descriptor is named by its offset in the package, so a player shows which asset it got.
        DataSource.setFileDescriptorTransform { _, offset -> "asset at $offset" }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host: ReactInstanceManager = (activity.application as ReactApplication).reactNativeHost.reactInstanceManager
        // Setup fails early if either native module is missing from the host.
        assertNotNull(host.getNativeModule("Information"))
        sounds = host.getNativeModule("Sounds") as SoundsModule
    }

    @After
    fun stopSessions() {
        // Stops both kinds of player so none is left started when a test ends.
        sounds.stopSound()
        sounds.stopMusic()
    }

    /** Runs [action], then lets the main looper deliver the new player's prepared event. */
    private fun play(action: () -> Unit): Pair<MediaPlayer, ShadowMediaPlayer> {
        action()
        shadowOf(Looper.getMainLooper()).idle()
        // The newest recorded player is the one the action created; if the action created none,
        // last() throws.
        return players.last()
    }

    private fun assetSource(path: String) =
        DataSource.toDataSource("asset at ${MainApplication.getContext().assets.openFd(path).startOffset}")

    @Test
    fun effectsAndMusicPlayOnSeparateSessions() {
        val (_, cat) = play { sounds.playSound("Sounds/animals/cat.mp3") }
        assertEquals(assetSource("Sounds/animals/cat.mp3"), cat.dataSource)
        assertEquals(State.STARTED, cat.state)
        val (musicPlayer, music) = play { sounds.playMusic("Sounds/next.mp3", true) }
        assertTrue(musicPlayer.isLooping)
        val (_, cow) = play { sounds.playSound("Sounds/animals/cow.mp3") }
        // Playing the cow sound ended the cat player, so only one effect plays at a time.
        assertEquals(State.END, cat.state)
        assertEquals(State.STARTED, cow.state)
        sounds.stopSound()
        assertEquals(State.END, cow.state)
        // The music is still started after stopSound, so the two stop calls are independent.
        assertEquals(State.STARTED, music.state)
        sounds.stopMusic()
        assertEquals(State.END, music.state)
    }

    @Test
    fun aMissingAssetPlaysNothing() {
        sounds.playSound("Sounds/animals/unicorn.mp3")
        // A missing asset creates no player at all, not even one left in an error state.
        assertEquals(emptyList<Pair<MediaPlayer, ShadowMediaPlayer>>(), players)
    }
}
