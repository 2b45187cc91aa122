package app.prayer

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success callback for those deletes; intentionally does nothing.
 */
object DeleteSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(aVoid: Void?) {}
}
