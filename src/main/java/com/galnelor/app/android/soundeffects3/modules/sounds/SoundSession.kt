/*
 * Plays one asset file at a time per SoundSession, and the two top-level sessions let effects and
 * music play independently. play stops any current sound, opens the asset descriptor, builds a
 * MediaPlayer with the requested looping, and prepares it synchronously before attaching
 * listeners. A non-repeating player releases itself on completion. stopSound and the completion
 * listener both clear the shared player field.
 */
@file:JvmName("SoundSessionKt")

package com.galnelor.app.android.soundeffects3.modules.sounds

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import com.galnelor.app.android.soundeffects3.MainApplication
import java.io.FileDescriptor
import java.io.IOException

val soundSession = SoundSession()

val musicSession = SoundSession()

class SoundSession {

  private var _mediaPlayer: MediaPlayer? = null

  fun playSound(sound: String, repeat: Boolean) {
    play(sound, repeat)
  }

  private fun play(url: String, repeat: Boolean) {
    // Releases the previous player before the field is overwritten, so a new request always
    // replaces the old sound.
    stopSound()

    var fileDescriptor: AssetFileDescriptor? = null

    try {
      // Open file from asset folder!!!
      fileDescriptor = MainApplication.getContext().assets.openFd(url)
    } catch (e: IOException) {
      e.printStackTrace()
      // If the asset cannot be opened, nothing plays, and the earlier sound has already been
      // stopped.
      return
    }

    try {
      // Create a new media player
      _mediaPlayer =
          MediaPlayer().apply {
            isLooping = repeat
          }

      _mediaPlayer?.reset()

      // set Data Source
      _mediaPlayer?.setDataSource(
          fileDescriptor?.fileDescriptor, fileDescriptor!!.startOffset, fileDescriptor.length)
      // The descriptor is closed once the player has its data source, and it is not used again.
      fileDescriptor.close()
      _mediaPlayer?.prepare()
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    } catch (e: SecurityException) {
      e.printStackTrace()
    } catch (e: IllegalStateException) {
      e.printStackTrace()
    } catch (e: IOException) {
      e.printStackTrace()
    }

    // start the player once it is prepared
    _mediaPlayer?.setOnPreparedListener { _mediaPlayer?.start() }

    // A non-repeating player is released and nulled here, so a later stopSound finds nothing to
    // stop.
    _mediaPlayer?.setOnCompletionListener {
      if (!repeat) {
        // free media player resources!!!
        _mediaPlayer?.release()
        _mediaPlayer = null
      } else {
        _mediaPlayer?.start()
      }
    }
  }

  fun stopSound() {
    // stop and release the Media Player anyway
    _mediaPlayer?.stop()
    // free media player resources!!!
    _mediaPlayer?.release()
    _mediaPlayer = null
  }
}
