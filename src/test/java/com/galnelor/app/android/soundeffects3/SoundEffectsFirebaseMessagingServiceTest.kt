/*
 * Feeds RemoteMessages straight into SoundEffectsFirebaseMessagingService and reads the posted
 * notifications from the shadow notification manager. It covers the title and text, the channel,
 * the activity opened by a tap, the fallback for an empty title, data-only messages, and the token
 * log line of the instance-ID service.
 */
package com.galnelor.app.android.soundeffects3

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.galnelor.app.android.soundeffects3.home.HomeActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SoundEffectsFirebaseMessagingServiceTest {

    private val service = Robolectric.setupService(SoundEffectsFirebaseMessagingService::class.java)
    private val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * A getter, so every read returns the notifications posted up to that point.
     */
    private val notifications get() = shadowOf(notificationManager).allNotifications

    /**
     * Wraps the title and body in a notification payload with no data entries; body defaults to
     * "New sounds".
     */
    private fun receive(title: String, body: String? = "New sounds") =
        service.onMessageReceived(RemoteMessage("sender", emptyMap(), RemoteMessage.Notification(title, body)))

    @Test
    fun aNotificationIsPostedOnAChannel_andTappingItOpensHome() {
        receive("Hello")
        val notification = notifications.single()
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New sounds", notification.extras.getString(Notification.EXTRA_TEXT))
        // The channel named by the notification must exist on the manager, not just be set on the
        // notification.
        assertNotNull(notificationManager.getNotificationChannel(notification.channelId))
        // Sending the content intent stands for a tap, and the activity it starts is read from the
        // application's shadow.
        notification.contentIntent.send()
        assertEquals(HomeActivity::class.java.name, shadowOf(service.application).nextStartedActivity.component?.className)
    }

    @Test
    fun anEmptyTitleFallsBackToTheAppName_andAMessageWithoutBodyIsPostedToo() {
        receive("")
        // An empty title is replaced by the app_name string.
        assertEquals(service.getString(R.string.app_name), notifications.single().extras.getString(Notification.EXTRA_TITLE))
        receive("Hello", null)
        // single() still holds after a second message, so the second post replaced the first
        // instead of adding one.
        assertEquals("Hello", notifications.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aDataOnlyMessagePostsNothing() {
        // Only a data map and no notification payload, so the notification argument is null.
        service.onMessageReceived(RemoteMessage("sender", mapOf("sound" to "cat"), null))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun tokenRefreshReadsTheToken() {
        Robolectric.setupService(SoundeffectsFirebaseInstanceIDService::class.java).onTokenRefresh()
        val logged = ShadowLog.getLogsForTag("SoundeffectsFirebaseInstanceIDService").map { it.msg }
        // Exactly one line is logged under that tag, and it holds the current token.
        assertEquals(listOf("Refreshed token: " + FirebaseInstanceId.getInstance().token), logged)
    }
}
