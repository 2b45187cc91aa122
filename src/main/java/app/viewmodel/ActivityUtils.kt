package app.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Small helpers the list screens call before they start another screen or share a prayer.
 */
object ActivityUtils {

    /**
     * Checks that the caller still has its activity before it is used to start a screen.
     */
    @JvmStatic
    fun verify(activity: Activity?) {
        // Throws IllegalArgumentException when activity is null.
        requireNotNull(activity)
    }

    /**
     * Runs the same check as verify, under the name setup.
     */
    @JvmStatic
    fun setup(activity: Activity?) = verify(activity)

    /**
     * Shares a saved screenshot with a line of text; the file is handed out through the app's
     * FileProvider (`<package>.provider`), as the other share actions do.
     */
    @JvmStatic
    fun shareImage(activity: Activity, file: File, text: String, title: String) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under its paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "image/*"
        // Without this flag the receiving app cannot read the content URI.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(sendIntent, title))
    }
}
