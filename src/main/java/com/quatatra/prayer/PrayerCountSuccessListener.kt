package com.quatatra.prayer

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

object PrayerCountSuccessListener : OnSuccessListener<Void> {
    /**
     * Only logs; writing a counts document has no effect on the UI.
     */
    override fun onSuccess(aVoid: Void?) {
        Log.d("PrayerActivity", "DocumentSnapshot successfully written on prayers_counts!")
    }
}
