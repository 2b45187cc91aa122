package app.prayer.list

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Saves the prayer with the resolved download URL; on failure nothing is saved.
 */
class UploadSuccessListener(val listener: DownloadUrlSuccessListener) : OnCompleteListener<Uri> {
    override fun onComplete(task: Task<Uri>) {
        if (task.isSuccessful) {
            listener.activity.savePrayer(task.result.toString())
        }
    }

}
