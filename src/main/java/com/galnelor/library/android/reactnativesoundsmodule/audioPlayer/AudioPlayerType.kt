/*
 * Models how a sound source and its playback options are described. Type maps source kinds to
 * strings, and ReactUri and ReactOptions hold nullable input that they convert to non-null Uri and
 * Options values, filling in defaults.
 */
package com.galnelor.library.android.reactnativesoundsmodule.audioPlayer

object AudioPlayerType {

  enum class Type(val type: String) {
    Data("data"),
    Bundle("bundle"),
    Local("local"),
    Remote("remote");

    val value: String
      get() = type


    companion object {

      /**
       * first throws NoSuchElementException when no type matches, for example "file".
       */
      fun fromValue(value: String) : Type {
        return Type.values().first { it.type == value }
      }

    }

  }

  data class ReactUri (val type: String?, val value: String?) {
    fun validate(): Boolean  {

      // Valid only when both fields are present, the value is non-empty and the type string names
      // a known Type.
      if (type != null && value != null && value.isNotEmpty()) {
        try {
          Type.fromValue(type)
        } catch (e: Exception) {
          return false
        }
        return true
      }
      return false
    }

    fun uri() : Uri {
      // A missing type falls back to Data, but an unknown type still throws because uri does not
      // call validate.
      return Uri(type = Type.fromValue(this.type ?: Type.Data.value), value = this.value ?: "")
    }
  }

  data class Uri (val type: Type, val value: String) {

  }

  data class ReactOptions (val autoDestroy: Boolean?, val continuesToPlayInBackground: Boolean?) {

    fun options(): Options {
      // A missing autoDestroy becomes true and a missing background flag becomes false.
      return Options(autoDestroy = autoDestroy ?: true, continuesToPlayInBackground = continuesToPlayInBackground ?: false)
    }

  }

  data class Options (val autoDestroy: Boolean, val continuesToPlayInBackground: Boolean) {

  }
}
