package com.galnelor.app.android.soundeffects3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galnelor.app.android.soundeffects3.home.HomeActivity

class SoundEffectsFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MessagingService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Log.d(TAG, "From: " + remoteMessage!!.from!!)
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)
            var title: String? = remoteMessage.notification!!.title
            // A missing or empty title falls back to the app name, so the notification always has
            // a title.
            if (title == null || title.isEmpty())
                title = getString(R.string.app_name)
            sendNotification(title!!, remoteMessage.notification!!.body)
        }
    }

    private fun sendNotification(title: String, messageBody: String?) {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP brings an existing HomeActivity forward instead of stacking another copy above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this pending intent fire only once. Request code 0 is shared by every
        // message. Since Android 12 a pending intent must say whether it is mutable.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = getString(R.string.notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
        val notificationManager = SoundEffectsApplication.context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Since Android 8 a notification without a channel is not shown, so the channel is made
        // first (making it again changes nothing).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(channelId, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Every message uses the fixed id 0, so a new notification replaces the previous one
        // instead of adding another.
        notificationManager.notify(0, notificationBuilder.build())
    }

}
