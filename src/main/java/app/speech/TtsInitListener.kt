package app.speech

import android.speech.tts.TextToSpeech
import java.util.Locale

class TtsInitListener(val fragment: SpeechFragment) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        // Any status other than ERROR sets English on the fragment's tts, if it is still
        // non-null at callback time.
        if (status != TextToSpeech.ERROR) {
            fragment.tts?.language = Locale.ENGLISH
        }
    }
}
