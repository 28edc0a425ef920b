/*
 * Counts actions through AnalyticsManager and records which dialog is open each time an event is
 * emitted. The share prompt comes exactly at SHARE_APP_ACTIONS. After validShareApp the count
 * continues, and the social-network prompt comes at SOCIAL_NETWORK_ACTIONS.
 */
package com.galnelor.app.android.soundeffects3.common.managers.analytics

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerTest {

    @Test
    fun anActionPromptIsAskedWhenItsCountIsReachedAndNotAgainOnceValidated() {
        val manager = AnalyticsManager(RuntimeEnvironment.getApplication())
        val asked = mutableListOf<DialogType?>()
        manager.events.subscribe { asked.add(manager.isOpenDialog) }
        fun actions(times: Int) {
            repeat(times) { manager.incNumberAction() }
            // Idling the main looper after each batch delivers any pending event before the
            // assertions.
            shadowOf(Looper.getMainLooper()).idle()
        }

        actions(AnalyticsManager.SHARE_APP_ACTIONS - 1)
        assertEquals(emptyList<DialogType>(), asked)
        actions(1)
        assertEquals(listOf(DialogType.ShareApp), asked)

        manager.validShareApp()
        // With thresholds of 5 and 10, for example, this adds 5 actions and brings the total to
        // 10.
        actions(AnalyticsManager.SOCIAL_NETWORK_ACTIONS - AnalyticsManager.SHARE_APP_ACTIONS)
        assertEquals(listOf(DialogType.ShareApp, DialogType.SocialNetwork), asked)
    }
}
