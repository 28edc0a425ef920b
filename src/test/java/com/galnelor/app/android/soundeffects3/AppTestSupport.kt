package com.galnelor.app.android.soundeffects3

import android.content.SharedPreferences
import android.os.Looper
import android.preference.PreferenceManager
import com.galnelor.app.android.soundeffects3.common.managers.DBSoundsHelper
import com.galnelor.app.android.soundeffects3.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Test support: starts the app as Android does and records the assets the media player is given. */

val keys: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

/** The lazily made singletons keep the application of the test that made them: drop them first. */
fun resetSingletons() {
    // Each pair is a class and the static field holding its instance; a name that no longer
    // matches makes getDeclaredField throw NoSuchFieldException.
    for ((type, field) in listOf(com.galnelor.app.android.soundeffects3.manager.SoundsManager::class.java to "manager", DBSoundsHelper::class.java to "sharedInstance",
            com.galnelor.app.android.soundeffects3.models.DBSoundsHelper::class.java to "helper")) {
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
}

fun boot(): BootActivity {
    resetSingletons()
    return Robolectric.buildActivity(BootActivity::class.java).setup().get()
}

fun home(boot: BootActivity): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(boot).nextStartedActivity).setup().get().also { idle() }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The media player's data sources, each named by the offset of its asset in the resource apk. */
fun playedAssets(): List<DataSource> {
    val played = mutableListOf<DataSource>()
    // Names each descriptor by its start offset, the same way asset() does, so the two compare
    // equal.
    DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
    // Records each data source and answers with an empty MediaInfo; the list fills as players are
    // set up after this call.
    ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo() }
    return played
}

fun asset(path: String): DataSource =
        DataSource.toDataSource("asset@" + RuntimeEnvironment.getApplication().assets.openFd(path).startOffset)
