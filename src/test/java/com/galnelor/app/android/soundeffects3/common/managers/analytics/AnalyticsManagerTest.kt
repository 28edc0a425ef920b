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
    fun aPromptIsAskedWhenItsCountIsReachedAndNotAgainOnceValidated() {
        val manager = AnalyticsManager(RuntimeEnvironment.getApplication())
        val asked = mutableListOf<DialogType?>()
        manager.events.subscribe { asked.add(manager.isOpenDialog) }
        fun count(times: Int, inc: () -> Unit) {
            repeat(times) { inc() }
            shadowOf(Looper.getMainLooper()).idle()
        }

        count(AnalyticsManager.RATE_APP_OPENS - 1, manager::incNumberOpenApp)
        assertEquals(emptyList<DialogType>(), asked)
        count(1, manager::incNumberOpenApp)
        assertEquals(listOf(DialogType.RateApp), asked)

        manager.validRateApp()
        count(AnalyticsManager.RATE_APP_OPENS, manager::incNumberOpenApp)
        count(AnalyticsManager.SHARE_APP_ACTIONS, manager::incNumberAction)
        assertEquals(listOf(DialogType.RateApp, DialogType.ShareApp), asked)
    }
}
