package com.quatatra.bible.ui.verse_box

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.bible.books.VerseBoxViewModelFactory
import app.bible.books.VerseBoxSheet
import app.verse.repository.VerseViewModel
import app.viewmodel.ViewModelFactory
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R
import com.quatatra.bible.data.entity.VerseBookEntity
import com.quatatra.bible.ui.home.BibleIntroActivity
import java.io.File

/**
 * The verse box: a random verse from the chosen books, another one on request, and the book
 * choice (VerseBoxSheet), which the daily verse also draws from.
 */
class VerseBoxActivity : AppCompatActivity() {

    private val viewModel: VerseViewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory(VerseBoxViewModelFactory(this))).get(VerseViewModel::class.java)
    }

    /**
     * Owned here and filled by the view model. Null means there is no verse to show.
     */
    private val randomVerse = MutableLiveData<VerseBookEntity?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The verses come from the Bible the intro installs; before that, the intro runs first.
        if (!File(filesDir, "bible/bible.db").exists()) {
            startActivity(Intent(this, BibleIntroActivity::class.java))
            // Returns right after finishing, so no layout or observer is set up for an activity
            // that is closing.
            return finish()
        }
        setContentView(R.layout.activity_verse_box)
        // Falls back to Malayalam when no language is stored. Only "English" picks the English
        // verse and book name.
        val language = getSharedPreferences("com_prayerbook_preferences", MODE_PRIVATE)
            .getString("PREFERENCE_BIBLE_LANGUAGE", "Malayalam")
        randomVerse.observe(this, Observer { verse ->
            // With no book chosen there is no verse, and the box asks for books.
            if (verse == null) {
                findViewById<MaterialTextView>(R.id.tvVerse).text = getString(R.string.message_choose_books)
                findViewById<MaterialTextView>(R.id.tvReference).text = ""
            } else {
                val english = language == "English"
                findViewById<MaterialTextView>(R.id.tvVerse).text = if (english) verse.verse_en else verse.verse
                findViewById<MaterialTextView>(R.id.tvReference).text = buildString {
                    append(if (english) verse.book_eng_name else verse.book_mal_name)
                    // The reference is the book name, then chapter and verse. For example, chapter
                    // 3 verse 16 reads "3:16".
                    append(" ").append(verse.actual_chapter_no).append(":").append(verse.verse_no)
                }
            }
        })
        // Each tap loads another random verse into the same LiveData.
        findViewById<View>(R.id.verseBox).setOnClickListener { viewModel.getRandomVerse(randomVerse) }
        findViewById<View>(R.id.chooseBooks).setOnClickListener {
            VerseBoxSheet().show(supportFragmentManager, "verse_box")
        }
        // The first verse is requested on every create, before any tap.
        viewModel.getRandomVerse(randomVerse)
    }
}
