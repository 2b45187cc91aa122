package com.quatatra.bible.ui.daily_verse

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.bookmark.db.VerseBookmarkDaoImpl
import app.bookmark.db.QueryVerseBookCallable
import app.bible.alarm.NotificationCache
import com.quatatra.R
import com.quatatra.bible.data.db.AppDatabase
import com.quatatra.bible.data.entity.VerseBookEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.e("alarm", "onReceive")
        // Check preference and send a Notification with verse
        val preferences =
            context.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
        val isActive: Boolean =
            preferences.getBoolean("PREFERENCE_ALARM_SET", false)

        // When the preference is off or missing, the broadcast is ignored and nothing is queried
        // or posted.
        if (isActive) {
            // The verse is loaded on the IO dispatcher and awaited here, so the notification is
            // built back on the main thread.
            // goAsync keeps the broadcast, and so the process, alive until the notification is posted.
            val pendingResult = goAsync()
            GlobalScope.launch(Dispatchers.Main) {
                // Get Daily Verse from DB
                val verseEntity: VerseBookEntity? = async(Dispatchers.IO) {
                    val appDatabase =
                        AppDatabase.getInstance(context)
                    val bookmarkDao = appDatabase?.bookmarkDao()
                    if (bookmarkDao != null) {
                        // Picks one random verse from the books listed in verse_preference; if
                        // that table is empty the query yields no row and no notification is
                        // posted.
                        val statement = RoomSQLiteQuery.acquire(
                            "SELECT verses.*,books.book_eng_name,books.book_mal_name FROM verses INNER JOIN verse_preference ON verses.book_no=verse_preference.book_id LEFT JOIN books ON  books._id=verses.book_no ORDER BY RANDOM() LIMIT 1",
                            0
                        )
                        val queryCallable =
                            QueryVerseBookCallable(bookmarkDao as VerseBookmarkDaoImpl, statement)

                        // Runs the query through Room's coroutine helper, outside a transaction,
                        // with the bookmark DAO's database.
                        return@async CoroutinesRoom.execute(bookmarkDao.database, false, queryCallable)
                    }
                    // Without a DAO there is no verse, and the block below is skipped.
                    return@async null
                }.await()

                // Create Notification text
                verseEntity?.let {
                    val sharedPreferenceLanguage = context.getSharedPreferences(
                        "com_prayerbook_preferences",
                        Context.MODE_PRIVATE
                    )
                        .getString("PREFERENCE_BIBLE_LANGUAGE", "Malayalam")

                    var bookName = verseEntity.book_mal_name ?: ""
                    var verse = verseEntity.verse ?: ""
                    // Only a stored language that lacks "Malayalam" switches to English; with none
                    // stored the Malayalam book name and text stay.
                    if (sharedPreferenceLanguage.let { it?.contains("Malayalam") } == false) {
                        bookName = verseEntity.book_eng_name ?: ""
                        verse = verseEntity.verse_en ?: ""
                    }

                    // Missing numbers become -1, so the notification text and the extras read -1
                    // rather than failing.
                    val bookNo = verseEntity.book_no ?: -1
                    val actualChapterNo = verseEntity.actual_chapter_no ?: -1
                    val verseNo = verseEntity.verse_no ?: -1


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val mNotificationManager =
                            context
                                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        val notificationChannel =
                            NotificationChannel(
                                "com.quatatra.bible.CHANNEL_ID",
                                "Verse Notification",
                                importance
                            )
                        notificationChannel.enableVibration(true)
                        notificationChannel.setShowBadge(true)
                        notificationChannel.enableLights(true)
                        notificationChannel.lightColor = Color.parseColor("#e8334a")
                        notificationChannel.description =
                            context.getString(R.string.notification_channel_description)
                        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                        // Creating a channel that already exists with this id does not replace its
                        // importance or sound, so changes here do not reach installs that already
                        // have it.
                        mNotificationManager.createNotificationChannel(notificationChannel)
                    }

                    // The verse contents
                    val verseContent = "$verse  ($bookName - $actualChapterNo:$verseNo)"

                    if (verseContent.isNotEmpty()) {
                        val notificationManager =
                            context
                                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val resultIntent = Intent(context, DailyVerseActivity::class.java)
                        val contentTitle = context.getString(R.string.label_todays_verse)
                        resultIntent.putExtra("book", bookName)
                        resultIntent.putExtra("bookNo", bookNo)
                        resultIntent.putExtra("verseNo", verseNo)
                        resultIntent.putExtra("actualChapter", actualChapterNo)
                        resultIntent.putExtra("notification", true)
                        resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                        // SINGLE_TOP is added to CLEAR_TOP, so both are set.
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and
                        // each alarm refreshes its extras to the newest verse.
                        val resultPendingIntent =
                            PendingIntent.getActivity(
                                context, 0 /* Request code */, resultIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )

                        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        val notificationBuilder: NotificationCompat.Builder

                        // Share Action
                        val shareReceiverIntent = Intent(
                            context,
                            NotificationShareReceiver::class.java
                        )
                        shareReceiverIntent.putExtra("verse", verseContent)
                        shareReceiverIntent.putExtra("type", "share")
                        // Share and edit intents differ only in extras, so each takes its own request
                        // code to stay a PendingIntent of its own.
                        val sharePendingIntent =
                            PendingIntent.getBroadcast(
                                context, 0,
                                shareReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )

                        val shareAction =
                            NotificationCompat.Action(
                                R.drawable.ic_share_red,
                                context.getString(R.string.label_share),
                                sharePendingIntent
                            )

                        // Edit Action
                        val editReceiverIntent = Intent(
                            context,
                            NotificationShareReceiver::class.java
                        )
                        editReceiverIntent.putExtra("verse", verseContent)
                        editReceiverIntent.putExtra("type", "edit")
                        val editPendingIntent =
                            PendingIntent.getBroadcast(
                                context, 1,
                                editReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )

                        val editAction =
                            NotificationCompat.Action(
                                R.drawable.ic_mode_edit,
                                context.getString(R.string.edit),
                                editPendingIntent
                            )

                        // On API 26 and later sound and priority come from the channel, so no
                        // sound is set on this builder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val channelId = "com.quatatra.bible.CHANNEL_ID"

                            notificationBuilder = NotificationCompat.Builder(context, channelId)
                            notificationBuilder.setContentIntent(resultPendingIntent)
                            notificationBuilder.setSmallIcon(R.drawable.ic_notification_hands)
                            notificationBuilder.setLargeIcon(
                                BitmapFactory.decodeResource(
                                    context.resources, R.drawable.ic_notification_large
                                )
                            )
                            notificationBuilder.setAutoCancel(true)
                            notificationBuilder.setAutoCancel(true)
                            notificationBuilder.color =
                                ContextCompat.getColor(context, R.color.primaryColor)
                            notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
                            notificationBuilder.setContentTitle(contentTitle)
                            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(verseContent))
                            notificationBuilder.setContentText(verseContent)
                            notificationBuilder.addAction(shareAction)
                            notificationBuilder.addAction(editAction)

                            // The built notification is kept in NotificationCache before it is
                            // posted.
                            NotificationCache.mNotification = notificationBuilder.build()
                        } else {
                            // Before API 26 there are no channels, so priority and sound are set
                            // on the notification itself.
                            notificationBuilder = NotificationCompat.Builder(context)
                            notificationBuilder.setContentIntent(resultPendingIntent)
                            notificationBuilder.setSmallIcon(R.drawable.ic_notification_hands)
                            notificationBuilder.setLargeIcon(
                                BitmapFactory.decodeResource(
                                    context.resources, R.drawable.ic_notification_large
                                )
                            )
                            notificationBuilder.setAutoCancel(true)
                            notificationBuilder.priority = Notification.PRIORITY_MAX
                            notificationBuilder.setContentTitle(contentTitle)
                            notificationBuilder.setAutoCancel(true)
                            notificationBuilder.color =
                                ContextCompat.getColor(context, R.color.primaryColor)
                            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(verseContent))
                            notificationBuilder.setSound(defaultSoundUri)
                            notificationBuilder.setContentText(verseContent)

                            NotificationCache.mNotification = notificationBuilder.build()
                        }
                        // The fixed id 121 makes each daily verse replace the one before instead
                        // of stacking.
                        notificationManager.notify(
                            121,
                            NotificationCache.mNotification
                        )
                    }
                }
            }.invokeOnCompletion { pendingResult?.finish() }
        }
    }
}
