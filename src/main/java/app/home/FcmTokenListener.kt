package app.home

import android.content.Context
import android.content.SharedPreferences
import com.quatatra.home.HomeActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

@Suppress("LocalVariableName")
class FcmTokenListener(val activity: HomeActivity) : OnCompleteListener<InstanceIdResult> {

    /**
     * On failure the listener returns without storing anything, so an older saved token stays.
     */
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            return
        }

        // Get new Instance ID token
        val token = task.result.token
        // keep the token in the app's shared preferences
        val sharedPreferences: SharedPreferences = activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
        // apply() writes in the background, so a read right after this may not yet see the new
        // token.
        sharedPreferences.edit().putString("PREFS_FCM_TOKEN",token).apply()
    }
}
