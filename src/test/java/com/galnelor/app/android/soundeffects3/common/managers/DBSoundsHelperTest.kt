/*
 * Checks that the category and sound texts follow the device language. French qualifiers give
 * French texts, and Taiwan and Hong Kong give Traditional Chinese. A language without its own
 * texts, "ga" here, falls back to English.
 */
package com.galnelor.app.android.soundeffects3.common.managers

import com.galnelor.app.android.soundeffects3.SoundEffectsApplication
import com.galnelor.app.android.soundeffects3.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SoundEffectsApplication::class)
class DBSoundsHelperTest {

    @Test
    fun textsComeFromTheDeviceLanguageColumnElseFromEnglish() {
        // Drops the cached helpers so they are rebuilt for this test's application.
        resetSingletons()
        RuntimeEnvironment.setQualifiers("fr")
        // Sound id 3 is read together with its category; if either is missing, !! throws.
        val cow = DBSoundsHelper.instance.selectSoundById(3)!!
        assertEquals(listOf("Animaux", "Animaux", "Animaux 3"), listOf(DBSoundsHelper.instance.selectAllCategory()[0].translated, cow.category!!.translated, cow.translated))

        RuntimeEnvironment.setQualifiers("zh-rTW")
        assertEquals("動物", DBSoundsHelper.instance.selectAllCategory()[0].translated)

        RuntimeEnvironment.setQualifiers("zh-rHK")
        // Both DBSoundsHelper classes must return the same translated name for category 3.
        for (category in listOf(DBSoundsHelper.instance.selectCategory(3), com.galnelor.app.android.soundeffects3.models.DBSoundsHelper.getInstance().selectCategory(3))) {
            assertEquals("樂器", category!!.translated)
        }

        RuntimeEnvironment.setQualifiers("ga")
        assertEquals("Animals", DBSoundsHelper.instance.selectAllCategory()[0].translated)
    }
}
