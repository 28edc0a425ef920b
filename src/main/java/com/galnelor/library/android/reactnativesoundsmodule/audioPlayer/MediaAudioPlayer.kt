/*
 * Bundles a MediaPlayer with its auto-destroy flag, background-play flag and playback speed in one
 * immutable record.
 */
package com.galnelor.library.android.reactnativesoundsmodule.audioPlayer

import android.media.MediaPlayer

data class MediaAudioPlayer(
  val mediaPlayer: MediaPlayer,
  val autoDestroy: Boolean,
  val continueInBackground: Boolean,
  val speed: Double,
) {

}
