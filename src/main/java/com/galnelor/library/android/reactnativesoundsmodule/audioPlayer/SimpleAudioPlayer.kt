/*
 * Plays one sound at a time through an Android MediaPlayer for a React Native module. prepare
 * builds a fresh player from a typed Uri after releasing the previous one, and it must run before
 * play, seek, pause or stop, which all use that player. Each action returns its own ReplaySubject,
 * which emits the action's name on success or fails with a coded exception. Progress and
 * end-of-playback go to the shared onEvent stream instead. pause, stop and destroy cancel the
 * progress timer that play starts.
 */
package com.galnelor.library.android.reactnativesoundsmodule.audioPlayer

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.galnelor.library.android.reactnativesoundsmodule.audioPlayer.SimpleAudioPlayerType.DataEvent
import com.galnelor.library.android.reactnativesoundsmodule.audioPlayer.SimpleAudioPlayerType.Type
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.io.File
import java.io.IOException
import java.util.Timer
import kotlin.concurrent.timer
import kotlin.math.round
import kotlin.math.roundToInt

class SimpleAudioPlayer(private val _context: Context): MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener {

	/**
	 * This is the shared event stream: it carries 'progress' while playing and 'ended' on
	 * completion. As a ReplaySubject, it gives every past event to each new subscriber.
	 */
	val onEvent: ReplaySubject<DataEvent> = ReplaySubject.create()
	private lateinit var _mediaPlayer: MediaPlayer
	private lateinit var _timer: Timer

	/**
	 * Sets the player's data source for Bundle and Local uris. On failure it reports through
	 * subject and returns false, so prepare stops. Any other type returns true without setting a
	 * source.
	 */
	private fun getFile(mediaPlayer: MediaPlayer, uri: SimpleAudioPlayerType.Uri, subject: ReplaySubject<Any>): Boolean {
		if (uri.type == Type.Bundle) {
			if (uri.value.startsWith("assets://")) {
				try {
					val assetFileDescriptor = _context.getAssets().openFd(
						uri.value.substring("assets://".length)
					)
					mediaPlayer.setDataSource(
						assetFileDescriptor.getFileDescriptor(),
						assetFileDescriptor.getStartOffset(),
						assetFileDescriptor.getLength()
					)
					assetFileDescriptor.close()
					return true
				} catch (e: IOException) {
					subject.onError(createErrorRes("invalid_uri", e.toString()))
					return false
				}
			} else {
				// Raw resources are looked up by name without the file extension
				val resourceName = if (uri.value.lastIndexOf('.') != -1) uri.value.substring(0, uri.value.lastIndexOf('.')) else uri.value
				// getIdentifier gives 0 when no raw resource has that name (for example "beep"
				// from "beep.mp3"), which is reported below as invalid_uri.
				val resId = _context.getResources().getIdentifier(resourceName, "raw", _context.getPackageName())
				if (resId != 0) {
					val uri = Uri.parse("android.resource://" + _context.getPackageName() + "/" + resId)
					mediaPlayer.setDataSource(_context, uri)
					return true
				} else {
					subject.onError(createErrorRes("invalid_uri", "resId == 0"))
					return false
				}
			}
		}
		if (uri.type == Type.Local) {
			try {
				val file = File(uri.value)
				if (file.exists()) {
					val uri = Uri.fromFile(file)
					mediaPlayer.setDataSource(_context, uri)
					return true
				} else {
					subject.onError(createErrorRes("invalid_uri", "!file.exists()"))
					return false
				}
			} catch (e: IOException) {
				subject.onError(createErrorRes("invalid_uri", e.toString()))
				return false
			}
		}
		return true
	}

	/**
	 * Returning true marks player errors as handled, so by MediaPlayer's contract they do not
	 * trigger onCompletion and no 'ended' event follows.
	 */
	override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean = true
	override fun onInfo(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean = true
	override fun onSeekComplete(mediaPlayer: MediaPlayer) = Unit

	override fun onCompletion(mediaPlayer: MediaPlayer) {
		val data: WritableMap = WritableNativeMap()
		onEvent.onNext(DataEvent("ended", data))
	}

	fun prepare(uri: SimpleAudioPlayerType.Uri): Observable<Any> {
		// Releases any earlier player and cancels its timer. The returned observable is dropped,
		// so a failure here, as on the first call before any player exists, does not reach the
		// caller.
		destroy()
		val subject: ReplaySubject<Any> = ReplaySubject.create()

		_mediaPlayer = MediaPlayer()
		// Data uris go to MediaPlayer as a path or URL string unchanged; other types go through
		// getFile.
		if (uri.type == Type.Data) {
			try {
				_mediaPlayer.setDataSource(uri.value)
			} catch (e: IOException) {
				subject.onError(createErrorRes("invalid_uri", e.toString()))
				return subject
			}
		} else {
			if (!getFile(_mediaPlayer, uri, subject)) {
				return subject
			}
		}
		_mediaPlayer.setOnErrorListener(this)
		_mediaPlayer.setOnInfoListener(this)
		_mediaPlayer.setOnCompletionListener(this)
		_mediaPlayer.setOnSeekCompleteListener(this)
		_mediaPlayer.setOnPreparedListener { subject.onNext("prepare") }
		try {
			// prepare runs synchronously; any exception ends the subject with a 'prepare' error
			// instead of propagating.
			_mediaPlayer.prepare()
		} catch (e: Exception) {
			subject.onError(createErrorRes("prepare", e.toString()))
		}
		return subject
	}

	fun play(): Observable<Any> {
		val subject: ReplaySubject<Any> = ReplaySubject.create()
		try {
			_mediaPlayer.start()
			subject.onNext("play")
		} catch (e: Exception) {
			subject.onError(createErrorRes("play", e.toString()))
		}

		val duration = _mediaPlayer.duration
		// Emits progress every 50 ms on a non-daemon thread until the position reaches the
		// duration read at start; a timer of an earlier play stops first.
		if (::_timer.isInitialized) _timer.cancel()
		_timer = timer("timer", false, initialDelay = 0, period = 50) {
			if (_mediaPlayer != null) {
				val position = _mediaPlayer.currentPosition
				// Percent of the current duration, capped at 100. For example, position 1500 of
				// 6000 ms gives 25.0, which is sent as the string "25.0".
				var progress = position.toDouble() / _mediaPlayer.duration.toDouble() * 100.0
				progress = minOf(100.0, progress)
				val data: WritableMap = WritableNativeMap()
				data.putString("value", round(progress).toString())
				onEvent.onNext(DataEvent("progress", data))
				if (_mediaPlayer.currentPosition >= duration) {
					this.cancel()
				}
			}
		}
		return subject
	}

	fun seek(position: Int): Observable<Any> {
		val subject: ReplaySubject<Any> = ReplaySubject.create()
		// position is a percent of the duration: 30 on a 10000 ms track seeks to 3000 ms. A
		// negative value emits nothing.
		if (position >= 0) {
			val times = (position.toDouble() / 100.0) * (_mediaPlayer.duration.toDouble())
			Log.d("SimpleAudioPlayer", "position = $position, duration = ${_mediaPlayer.duration} times = $times")
			_mediaPlayer.seekTo(times.roundToInt())
			subject.onNext("seek")
		}
		return subject
	}

	fun pause(): Observable<Any> {
		val subject: ReplaySubject<Any> = ReplaySubject.create()
		try {
			// play must have run first: an uninitialized _timer throws here, which is reported as
			// a 'pause' error and leaves the player unpaused.
			_timer.cancel()
			_mediaPlayer.pause()
			subject.onNext("pause")
		} catch (e: Exception) {
			subject.onError(createErrorRes("pause", e.toString()))
		}
		return subject
	}

	fun stop(): Observable<Any> {
		val subject: ReplaySubject<Any> = ReplaySubject.create()
		try {
			_timer.cancel()
			// Rewinds and pauses rather than calling MediaPlayer.stop, so the player stays
			// prepared and play can start again without prepare.
			_mediaPlayer.seekTo(0)
			_mediaPlayer.pause()
			subject.onNext("stop")
		} catch (e: Exception) {
			subject.onError(createErrorRes("stop", e.toString()))
		}
		return subject
	}

	fun destroy(): Observable<Any> {
		val subject: ReplaySubject<Any> = ReplaySubject.create()
		try {
			// The timer exists only once play has run.
			if (::_timer.isInitialized) _timer.cancel()
			_mediaPlayer.release()
			subject.onNext("destroy")
		} catch (e: Exception) {
			subject.onError(createErrorRes("destroy", e.toString()))
		}
		return subject
	}

	/** The error an action's observable ends with: the failed step's code, then its cause. */
	private fun createErrorRes(code: String, message: String): Throwable = Exception("$code: $message")
}
