package app.home

import android.content.Context
import android.content.SharedPreferences
import com.quatatra.home.HomeActivity
import d.k.b.b.o.e
import d.k.b.b.o.j
import d.k.d.b0.v

@Suppress("LocalVariableName")
class FcmTokenListener<TResult>(val activity: HomeActivity) : e<v> {

    /**
     * On failure the listener returns without storing anything, so an older saved token stays.
     */
    override fun a(task: j<v>) {
        if (!task.q()) {
            val errorMessage = "getInstanceId failed" + task.l()
            return
        }

        // Get new Instance ID token
        val token = task.m().a()
        // keep the token in the app's shared preferences
        val sharedPreferences: SharedPreferences = activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
        // apply() writes in the background, so a read right after this may not yet see the new
        // token.
        sharedPreferences.edit().putString("PREFS_FCM_TOKEN",token).apply()
    }
}
