package com.quatatra.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quatatra.R
import com.quatatra.bible.ui.daily_verse.NotificationShareReceiver
import com.quatatra.home.HomeActivity
import app.notification.NotificationHolder

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val notification = remoteMessage.notification
        var body: String? = ""
        var heading = ""

        // A notification payload without a title falls back to "Prayer Book"; with no notification
        // payload at all, heading and body start empty.
        notification?.let {
            body = it.body
            heading = it.title ?: "Prayer Book"
        } ?: run {
            body = ""
            heading = ""
        }

        // Data payload values take precedence over the notification payload
        var message: String? = body
        var pushType = ""
        var imageURL = ""
        var imageDescription = ""

        val data = remoteMessage.data

        // When any data key is present, every field is taken from data, so a missing "title"
        // blanks the heading even if the notification payload carried one.
        if (data.isNotEmpty()) {
            message = data["message"] ?: ""
            pushType = data["tag"] ?: ""
            heading = data["title"] ?: ""
            imageDescription = data["imageDescription"] ?: ""
            imageURL = data["imageURL"] ?: ""
        }

        var intent: Intent
        // Only "link" and "imageLink" open imageURL in a viewer; every other tag, including an
        // empty one, opens HomeActivity.
        if (pushType == "link" || pushType == "imageLink") {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("$imageURL"))
        } else {
            intent = Intent(this, HomeActivity::class.java)
        }
        intent.putExtra("tag", pushType)
        // Request code 0 with FLAG_UPDATE_CURRENT means each new push overwrites the extras of the
        // previous pending intent rather than creating a separate one.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        when (pushType) {
            "image", "imageLink" -> {

                // Glide's get() blocks until the bitmap is loaded, which is acceptable only
                // because onMessageReceived runs off the main thread; a failed or slow download
                // stalls here or leaves the image out, and the notification is still posted.
                var imageBitmap = try { Glide.with(this)
                        .asBitmap()
                        .load(imageURL)
                        .submit(256, 256)
                        .get() } catch (e: Exception) { null }

                // Channels exist only from Android O; re-creating an existing channel id leaves
                // its user-changed settings in place, so calling this on every message is
                // harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {

                        createNotificationChannel(setupNotificationChannel("com.quatatra.CHANNEL_ID"))

                    }
                }

                val collapsedViews = RemoteViews(this.packageName, R.layout.layout_notification_image_collapsed)
                val expandedView = RemoteViews(this.packageName, R.layout.layout_notification_image_expanded)
                collapsedViews.setTextViewText(R.id.tvTitle, heading)
                collapsedViews.setTextViewText(R.id.tvDescription, imageDescription)
                expandedView.setTextViewText(R.id.tvDescription, imageDescription)
                expandedView.setImageViewBitmap(R.id.ivImage, imageBitmap);

                with(getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {

                    val builder = NotificationCompat.Builder(this@MyFirebaseMessagingService, "com.quatatra.CHANNEL_ID").apply {
                        setContentIntent(pendingIntent)
                        setAutoCancel(true)
                        setSmallIcon(R.drawable.ic_notification_hands)
                        setContentTitle(heading)
                        setCustomContentView(collapsedViews)
                        setCustomBigContentView(expandedView)
                        setContentText(imageDescription)
                    }
                    var built = builder.build()
                    // Image pushes always use id 122, so a newer image push replaces the previous
                    // one instead of stacking.
                    notify(122, built)

                }
            }

            else -> {
                val messageBody = message ?: ""

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {

                        createNotificationChannel(setupNotificationChannel("com.quatatra.CHANNEL_ID"))

                    }
                }

                val collapsedViews = RemoteViews(this.packageName, R.layout.layout_notification_image_collapsed)
                val expandedView = RemoteViews(this.packageName, R.layout.layout_notification_text_expanded)
                collapsedViews.setTextViewText(R.id.tvTitle, heading)
                collapsedViews.setTextViewText(R.id.tvDescription, messageBody)
                expandedView.setTextViewText(R.id.tvTitle, heading)
                expandedView.setTextViewText(R.id.tvDescription, messageBody)

                // A text push with an empty message posts nothing at all.
                if (messageBody.isNotEmpty()) {

                    val defaultSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val shareIntent = Intent(this, NotificationShareReceiver::class.java)
                    shareIntent.putExtra("verse", messageBody)
                    // The share broadcast also uses request code 0 with FLAG_UPDATE_CURRENT, so
                    // the share action carries the verse of the most recent push.
                    val sharePendingIntent: PendingIntent = PendingIntent.getBroadcast(this, 0, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                    val action: NotificationCompat.Action = NotificationCompat.Action(
                            R.drawable.ic_notification_hands,
                            getString(R.string.label_share),
                            sharePendingIntent)

                    // On O and later, sound, vibration and importance come from the channel, so
                    // only the pre-O branch sets sound, large icon and maximum priority itself.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        // The built notification is kept in NotificationHolder so other code can
                        // reach the last verse notification.
                        NotificationHolder.mNotification = NotificationCompat.Builder(this, "com.quatatra.CHANNEL_ID").apply {
                            setContentIntent(pendingIntent)
                            setAutoCancel(true)
                            setSmallIcon(R.drawable.ic_notification_hands)
                            priority = NotificationCompat.PRIORITY_HIGH
                            setContentTitle(heading)

                            setCustomContentView(collapsedViews)
                            setCustomBigContentView(expandedView)
                            setContentText(messageBody)
                            addAction(action)
                        }.build()
                    } else {
                        NotificationHolder.mNotification = NotificationCompat.Builder(this).apply {
                            setContentIntent(pendingIntent)
                            setSmallIcon(R.drawable.ic_notification_hands)
                            setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification_large))
                            setAutoCancel(true)
                            priority = NotificationCompat.PRIORITY_MAX

                            setContentTitle(heading)
                            setAutoCancel(true)
                            color = ContextCompat.getColor(this@MyFirebaseMessagingService, R.color.primaryColor)

                            setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                            setSound(defaultSound)
                            setContentText(messageBody)
                            addAction(action)
                        }.build()
                    }


                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Text pushes always use id 121, separate from image pushes, so one of each
                    // can be shown at the same time.
                    notificationManager.notify(121, NotificationHolder.mNotification)

                }

            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupNotificationChannel(channelId: String): NotificationChannel {
        // IMPORTANCE_HIGH lets the notification appear as a heads-up alert; the importance of an
        // existing channel is not changed by later calls.
        return NotificationChannel(channelId, "Verse Notification", NotificationManager.IMPORTANCE_HIGH).apply {
            enableVibration(true)
            setShowBadge(true)
            enableLights(true)
            setLightColor(Color.parseColor("#e8334a"))
            setDescription(getString(R.string.notification_channel_description))
            setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
        }
    }

    /**
     * The token is only stored locally here; whatever sends it to a server has to read
     * "PREFS_FCM_TOKEN" from these preferences.
     */
    override fun onNewToken(token: String) {
        val prefs = getSharedPreferences("com_prayerbook_preferences", MODE_PRIVATE)
        prefs.edit().putString("PREFS_FCM_TOKEN", token).apply()
    }

}
