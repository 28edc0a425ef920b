/*
 * Plays short audio clips from the app's assets through one MediaPlayer held by this singleton.
 * Each play method first stops the current clip, then resets the player and points it at an asset
 * file descriptor. It then prepares the player and registers a prepared listener that calls start.
 * A sound's asset path is built from its category name and url.
 */
package com.galnelor.app.android.soundeffects3.common.util

import android.media.MediaPlayer
import com.galnelor.app.android.soundeffects3.AnimalSoundsApplication
import com.galnelor.app.android.soundeffects3.common.models.Sound
import java.io.IOException

object PlaySound {

    /**
     * The one player shared by every call; all three public methods dereference it with !!, so
     * they need it to be non-null.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()

    fun playSoundFile(sound: Sound) {

        // Example: category name Cats and url meow.mp3 give Sounds/Cats/meow.mp3 in the assets
        // folder; a null category puts the text null into the path.
        val soundPath = "Sounds/${sound.category?.name}/${sound.url}"
        stopSound()

        try {
            with (mediaPlayer) {
                // reset returns the player to its idle state, so a new data source can be set even
                // while it still holds an earlier clip.
                this!!.reset()
                val afd = AnimalSoundsApplication.context.assets.openFd(soundPath)
                // The offset and length pick out only this asset's bytes inside the packaged file
                // that the descriptor refers to.
                setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length)
                afd.close()
                prepare()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mediaPlayer!!.setOnPreparedListener { mediaPlayer!!.start() }


    }

    fun stopSound() {
        mediaPlayer!!.stop()
    }

    private object PlaySoundCompletionListener {
        operator fun invoke(mp: MediaPlayer) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    fun playNextCategory() {

        // Follows the same steps as playSoundFile, but with a fixed asset path instead of one
        // built from a Sound.
        val soundPath ="Sounds/next.mp3"
        stopSound()

        try {
            with (mediaPlayer) {
                this!!.reset()
                val afd = AnimalSoundsApplication.context.assets.openFd(soundPath)
                setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length)
                afd.close()
                prepare()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mediaPlayer!!.setOnPreparedListener { mediaPlayer!!.start() }

    }

    private object PlayNextCategoryCompletionListener {
        operator fun invoke(mp: MediaPlayer) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }
}
