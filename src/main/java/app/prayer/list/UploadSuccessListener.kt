package app.prayer.list

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import unnamed.ImageUploadFailureListener

/**
 * Saves the prayer with the resolved download URL; on failure nothing is saved and the upload
 * failure message shows.
 */
class UploadSuccessListener(val listener: DownloadUrlSuccessListener) : OnCompleteListener<Uri> {
    override fun onComplete(task: Task<Uri>) {
        if (task.isSuccessful) {
            listener.activity.savePrayer(task.result.toString())
        } else {
            ImageUploadFailureListener(1, listener.activity).onFailure(task.exception!!)
        }
    }

}
