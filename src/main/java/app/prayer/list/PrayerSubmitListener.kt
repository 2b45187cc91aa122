package app.prayer.list

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.firebase.storage.StorageReference
import com.quatatra.R
import com.quatatra.prayer.AddPrayerActivity
import unnamed.ImageUploadFailureListener

/**
 * Handles the positive button of the submit dialog; attaches the picked image first when one is
 * set, otherwise saves the prayer straight away.
 */
class PrayerSubmitListener(val activity: AddPrayerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        // The image view's tag holds the picked image Uri; a null tag means no image was chosen.
        if (activity.findViewById<ImageView>(R.id.ivPost).tag != null)
        {
            activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            val pickedImage = activity.findViewById<ImageView>(R.id.ivPost).tag as Uri
            val filePath: StorageReference
            // The object path is keyed by the stored user id, so each user has one post image slot
            // and a new upload replaces the previous one.
            filePath = activity.storage.getReference().child("user_post_images/" + (activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).getString("PREFS_UID", "") ?: ""))
            val uploadTask = filePath.putFile(pickedImage)
            uploadTask.addOnFailureListener(ImageUploadFailureListener(0, activity))
            // Saving waits for the upload to succeed, then for the download URL to resolve.
            uploadTask.addOnSuccessListener(DownloadUrlSuccessListener(activity, filePath))
            uploadTask.addOnFailureListener(ImageUploadFailureListener(1, activity))
        } else
        {
            // Null means the prayer is saved without an image URL.
            activity.savePrayer(null)
        }
    }
}
