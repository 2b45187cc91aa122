package com.quatatra.prayer

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object PrayerCountFailureListener : OnFailureListener {
    /**
     * Only logs; a failed counts write is not retried or shown.
     */
    override fun onFailure(e: Exception) {
        Log.w("PrayerActivity", "Error writing document prayers_counts", e)
    }
}
