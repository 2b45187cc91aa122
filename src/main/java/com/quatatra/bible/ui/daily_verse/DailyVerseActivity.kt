package com.quatatra.bible.ui.daily_verse

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.quatatra.bible.ui.home.BibleHomeActivity

class DailyVerseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val looper = Looper.myLooper()
        if (looper != null) {
            val handler = Handler(looper)
            // After a 500 ms delay the extras are passed on to BibleHomeActivity and this screen
            // closes.
            handler.postDelayed({
                val extras = intent.extras
                // Without extras nothing is started and the activity stays open.
                if (null != extras) {
                    val book = extras.getString("book")
                    // A missing key reads as 0 from getInt.
                    val bookNo = extras.getInt("bookNo")
                    val verseNo = extras.getInt("verseNo")
                    val actualChapter = extras.getInt("actualChapter")
                    val resultIntent =
                        Intent(application, BibleHomeActivity::class.java)
                    resultIntent.putExtra("book", book)
                    resultIntent.putExtra("bookNo", bookNo)
                    resultIntent.putExtra("verseNo", verseNo)
                    resultIntent.putExtra("actualChapter", actualChapter)
                    resultIntent.putExtra("notification", true)
                    startActivity(resultIntent)
                    finish()
                }
            }, 500)
        }
    }
}
