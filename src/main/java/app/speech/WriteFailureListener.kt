package app.speech

import com.google.android.gms.tasks.OnFailureListener

class WriteFailureListener : OnFailureListener {
    /**
     * Ignores the exception; write failures are not reported.
     */
    override fun onFailure(exception: Exception) {}

    companion object {
        val instance = WriteFailureListener()
    }
}
