package app.speech

import android.speech.tts.TextToSpeech
import java.util.Locale

class TtsInitListener(val fragment: SpeechFragment) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        // Any status other than ERROR sets English; relies on the fragment's tts still being
        // non-null at callback time.
        if (status != TextToSpeech.ERROR) {
            fragment.tts!!.language = Locale.ENGLISH
        }
    }
}
