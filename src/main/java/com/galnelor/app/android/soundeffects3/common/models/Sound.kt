package com.galnelor.app.android.soundeffects3.common.models

/**
 * A sound of the database. name is the English key of its assets, translated its text in the
 * device language; url is its file name under Sounds/<category>/.
 */
data class Sound(val id: Int, val category: Category?, val name: String, val translated: String) {

    /**
     * Computed on every read. For example, name "dog" gives "dog.mp3".
     */
    val url: String
        get() = "$name.mp3"
}
