/*
 * Types for sound sources and events passed between the React bridge and the player. ReactUri
 * carries nullable strings from JavaScript, validate checks them, and uri converts them to a typed
 * Uri.
 */
package com.galnelor.library.android.reactnativesoundsmodule.audioPlayer

import com.facebook.react.bridge.WritableMap

object SimpleAudioPlayerType {

	enum class Type(val type: String) {
		Data("data"),
		Bundle("bundle"),
		Local("local"),
		Remote("remote");

		val value: String
		get() { return type }

		companion object {
			fun fromValue(value: String): Type = values().first { it.type == value }
		}
	}

	data class Uri(val type: Type, val value: String)

	data class ReactUri(val type: String?, val value: String?) {
		fun validate(): Boolean {
			if (type != null && value != null && value.length > 0) {
				try {
					Type.fromValue(type)
					return true
				} catch (e: Exception) {
					return false
				}
			}
			return false;
		}

		/**
		 * A missing type falls back to Data, and a missing value falls back to an empty string.
		 */
		fun uri(): Uri = Uri(Type.fromValue(type ?: Type.Data.value), value ?: "")
	}

	data class DataEvent(val event: String, val data: WritableMap)
}
