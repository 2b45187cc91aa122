package com.quatatra

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android does: the activity that the manifest names MAIN/LAUNCHER. */
object Launcher {
    fun start(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        // single() throws unless exactly one activity in this package answers MAIN/LAUNCHER.
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        return open(intent.setClassName(context, info.name))
    }

    /** Creates, starts and shows the activity that [intent] names, as Android would. */
    fun open(intent: Intent): Activity {
        // Cleared before each activity is built, so a FileProvider it uses reads this test's
        // roots.
        forgetFileProviderRoots()
        // The intent must name a component: an implicit intent fails the !! below.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume to visible. idle then runs
        // what those steps posted.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** Opens the screen that [from] started last. */
    fun follow(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

    /**
     * FileProvider keeps the roots it read per process, but each Robolectric test has new
     * directories, so a root read in an earlier test would refuse this test's files.
     */
    private fun forgetFileProviderRoots() {
        // Reflection on a private static field: if FileProvider has no sCache, getDeclaredField
        // throws NoSuchFieldException.
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs what waits on the main looper (stand-in Tasks complete there). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
