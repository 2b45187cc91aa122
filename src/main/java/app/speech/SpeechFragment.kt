package app.speech

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.FirebaseFirestore
import java.util.HashMap

/**
 * Base fragment that gives subclasses preferences, Firestore access and text-to-speech.
 */
open class SpeechFragment : Fragment() {
    var tts: TextToSpeech? = null

    private lateinit var db: FirebaseFirestore

    var preferences: SharedPreferences? = null

    val databaseReference: FirebaseFirestore
        get() = db

    val bibleLanguage: String
        get() = preferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "Malayalam") ?: "Malayalam"

    val isMultiLanguageEnabled: Boolean
        get() = preferences?.getBoolean("PREFERENCE_MULTI_LANGUAGE_ENABLED", false) ?: false

    open fun speak(toSpeak: String) {
        if (tts == null) {
            tts = TextToSpeech(context, TtsInitListener(this))
        }
        // The one-second delay gives a newly created engine time to finish initialising before
        // text is queued.
        Handler().postDelayed({
            tts?.apply {
                setPitch(0.8f)
                setSpeechRate(0.8f)
                // Chunks cover [start, end); for a 45-character text, 0–20 and 20–40 are queued,
                // then substring(40, 60) throws and the remaining 5 characters are queued.
                var start = 0
                var end = 20
                val str = toSpeak.substring(0, toSpeak.length)
                // Queue the text in 20-character chunks; once a chunk runs past the end, queue the remainder and stop.
                while (true) {
                    Log.e("in loop", start.toString())
                    try {
                        val strn = str.substring(start, end)
                        val map = HashMap<String, String>()
                        map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = strn
                        this.speak(strn, TextToSpeech.QUEUE_ADD, map)
                        start += 20
                        end += 20
                    } catch (e: Exception) {
                        // Reached when end passes the text length; this queues the final partial
                        // chunk, or an empty string when the length is a multiple of 20.
                        val s = str.substring(start, str.length)
                        this.speak(s, TextToSpeech.QUEUE_ADD, null)
                        break
                    }
                }
            }
        }, 1000)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Preferences and Firestore are set here, so databaseReference throws if read before the
        // fragment is attached.
        preferences = context.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
        db = FirebaseFirestore.getInstance()
    }

    override fun onStart() {
        super.onStart()
        prepareView()
    }

    open fun prepareView() {}

    override fun onDestroy() {
        // Stops and releases the engine; a later speak call creates a new one.
        tts?.apply {
            stop()
            shutdown()
            tts = null
        }
        super.onDestroy()
    }
}
