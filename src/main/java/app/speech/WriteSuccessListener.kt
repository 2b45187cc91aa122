package app.speech

import com.google.android.gms.tasks.OnSuccessListener

class WriteSuccessListener<TResult> : OnSuccessListener<TResult?> {
    /**
     * Does nothing with the result; used where a success callback is required.
     */
    override fun onSuccess(result: TResult?) {}

    companion object {
        val instance = WriteSuccessListener<Any>()
    }
}
