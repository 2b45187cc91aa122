package app.bible.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.quatatra.bible.ui.daily_verse.AlarmReceiver

object AlarmScheduler {
    fun scheduleDailyAlarm(time: Long, context: Context) {
        // A time of day already past today starts tomorrow, so the alarm does not fire at once.
        val triggerTime = if (time < System.currentTimeMillis()) time + AlarmManager.INTERVAL_DAY else time
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // With RTC_WAKEUP the alarm wakes the device. An inexact daily repeat lets the system
        // shift delivery.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerTime, AlarmManager.INTERVAL_DAY, createAlarmIntent(triggerTime, context))
        Log.e("alarm", "initiated - $triggerTime")
        val bundle = Bundle()
        bundle.putLong("alarm_time", triggerTime)
        firebaseAnalytics.logEvent("alarm", bundle)
    }

    /**
     * Assigned on every scheduleDailyAlarm call. Reading it before the first call throws.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    fun createAlarmIntent(triggerTime: Long, context: Context): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("KEY_TRIGGER_TIME", triggerTime)
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
        // rescheduling replaces the alarm and updates the trigger-time extra.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
