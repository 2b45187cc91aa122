package app.prayer.list

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.quatatra.prayer.AddPrayerActivity

/**
 * Runs after the upload succeeds; asks for the object's download URL so it can be stored with the
 * prayer.
 */
class DownloadUrlSuccessListener(val activity: AddPrayerActivity, val storageRef: StorageReference) : OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(snapshot: UploadTask.TaskSnapshot?) {
        storageRef.downloadUrl.addOnCompleteListener(UploadSuccessListener(this))
    }

}
