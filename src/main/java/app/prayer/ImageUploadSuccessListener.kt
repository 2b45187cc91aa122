package app.prayer

import android.content.Context
import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.quatatra.R
import com.quatatra.account.AccountActivity

/**
 * Runs after the profile photo upload; stores its download URL as user_image of the profile and
 * in the preferences. The picked image itself is already shown from its local Uri.
 */
class ImageUploadSuccessListener(
    private val activity: AccountActivity,
    private val imagesRef: StorageReference,
    pickedImage: Uri
) : OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(snapshot: UploadTask.TaskSnapshot?) {
        // The download URL is fetched after the upload. The refresh spinner stops whether that
        // fetch succeeds or fails.
        imagesRef.downloadUrl.addOnCompleteListener { task ->
            (activity.findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = false
            if (task.isSuccessful) {
                val url = task.result.toString()
                // Nothing is stored when the URL fetch fails.
                val prefs = activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                activity.db.collection("registered_users").document(prefs.getString("PREFS_UID", "") ?: "")
                    .update("user_image", url)
                // The preference is written straight away and does not wait for the Firestore
                // update to finish.
                prefs.edit().putString("PREFS_USER_IMAGE", url).apply()
            }
        }
    }
}
