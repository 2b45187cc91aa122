package com.quatatra.bible.ui.verse

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R
import com.quatatra.bible.domain.entities.ChapterDisplayEntity
import com.quatatra.bible.domain.entities.VerseDisplayEntity
import com.quatatra.databinding.FragmentVerseBinding
import app.listener.AppSettings
import app.speech.SpeechFragment
import app.speech.TtsInitListener
import app.verse.repository.VerseActionHandler
import app.verse.repository.VerseAdapter
import app.verse.repository.VerseBottomSheet
import app.verse.repository.VerseFragmentArgs
import app.verse.repository.VerseListObserver
import app.verse.repository.VerseViewModel
import app.verse.repository.VerseViewModelFactory
import app.viewmodel.AutoClearedValueFactory
import app.viewmodel.ViewModelFactory
import java.util.HashMap

class VerseFragment : SpeechFragment() {

    /**
     * The binding is cleared automatically with the view lifecycle, so it must not be read after
     * the view is destroyed.
     */
    var binding: FragmentVerseBinding by AutoClearedValueFactory.create(this)
    var selectedVerseNo: Int = 0
    var isSelectionPending: Boolean = false
    var chapter: ChapterDisplayEntity? = null
    var versesAdapter: VerseAdapter? = null
    var isMultiSelectEnabled = false
    var listener: AppSettings? = null
    var scrollListener: ScrollListener? = null
    var actionListener: ActionListener? = null
    var viewCache: HashMap<Int, View>? = null
    val viewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory(VerseViewModelFactory(this))).get(VerseViewModel::class.java)
    }

    interface ScrollListener {
        fun onScrollDown()
        fun onScrollUp()
    }

    interface ActionListener {
        fun onFontSizeSelected()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AppSettings. Any other host fails at attach time.
        if (context is AppSettings) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Lookups are memoised per view id. Before the view exists it returns null without caching
     * anything. The cache is cleared in onDestroyView and prepareView so that views from a destroyed layout
     * are not returned.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![viewId]
        if (v == null) {
            val view = view ?: return null
            v = view.findViewById(viewId)
            viewCache!![viewId] = v
        }
        return v
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read only while no chapter is held, so a view recreated for the same
        // fragment keeps the chapter it already shows instead of reloading it from the bundle.
        if(arguments != null && chapter == null){
            val args = VerseFragmentArgs.fromBundle(requireArguments())
            chapter = args.chapter
            selectedVerseNo = args.selectedVerse
        }
        val selectedTextToCopy = { verseDisplayEntity: VerseDisplayEntity ->
            val chapterNumber = if(bibleLanguage == "Malayalam"){
                verseDisplayEntity.actual_chapter_no
            }else{
                verseDisplayEntity.chapter
            }

            (findCachedView(R.id.selectedItem) as MaterialTextView).visibility = View.GONE
            (findCachedView(R.id.selectedItem) as MaterialTextView).text = buildString {
                append(verseDisplayEntity.bookNameEng).append(" ").append(chapterNumber).append(" : ").append(verseDisplayEntity.verse_no)
            }
            val isMalayalamBible = bibleLanguage == "Malayalam"
            if (isMalayalamBible) {
                (findCachedView(R.id.selectedItem) as MaterialTextView).visibility = View.VISIBLE
                (findCachedView(R.id.selectedItem) as MaterialTextView).text = buildString {
                    append(verseDisplayEntity.book).append(" ").append(chapterNumber).append(" : ").append(verseDisplayEntity.verse_no)
                }

            }
            // In single-select mode a new tap clears the previous selection
            if (!isMultiSelectEnabled) {
                versesAdapter?.items?.forEach { it.selected = false }
            }
            verseDisplayEntity.selected = !verseDisplayEntity.selected
            versesAdapter?.notifyDataSetChanged()

            if(!isSelectionPending) {
                // While a multi-verse selection is pending, a tap only toggles the verse.
                // Otherwise the tapped verse is stored as the last read one and its bottom sheet
                // is opened.
                val editor = preferences?.edit()
                editor?.putInt("PREFERENCE_LAST_READ_BIBLE_VERSE_NO", verseDisplayEntity.verse_no)
                editor?.apply()

                val bottomSheet = VerseBottomSheet()
                bottomSheet.verseDisplayEntity = verseDisplayEntity
                bottomSheet.show(parentFragmentManager, bottomSheet.tag)
                bottomSheet.listener = VerseActionHandler(this, verseDisplayEntity)
            }
        }
        val bibleLanguage = bibleLanguage
        // Falls back to size 20 when the key is absent or no preferences are available.
        val selectedFontSize = preferences?.getInt("PREFERENCE_FONT_SIZE", 20) ?: 20
        versesAdapter = VerseAdapter(bibleLanguage = bibleLanguage, isMultiLanguage = isMultiLanguageEnabled, selectedTextToCopy = selectedTextToCopy, defaultFontSize = selectedFontSize)

        // Text to speech is offered only for the English bible
        if (this.bibleLanguage == "English") {
            (findCachedView(R.id.playFab) as FloatingActionButton).visibility = View.VISIBLE
            // An existing speech engine is reused, so returning to this view does not start a
            // second one.
            if(tts == null){
                tts = TextToSpeech(context, TtsInitListener(this))
            }
        }

        binding.recyclerVersus.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        binding.recyclerVersus.adapter = versesAdapter
        // Verses are fetched only once a chapter is known. When no language has been stored, an
        // empty language string is passed.
        chapter?.let { viewModel.fetchVerse(it, preferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "").orEmpty()) }

        binding.recyclerVersus.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The last read verse is saved once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding.recyclerVersus.layoutManager as LinearLayoutManager
                    val index = layoutManager.findFirstVisibleItemPosition()
                    // A negative index means no position was reported, so nothing is saved.
                    if (index >= 0) {
                        val item = versesAdapter?.items?.get(index)
                        val editor = preferences?.edit()
                        // Stores 0 when no item could be read at that position.
                        editor?.putInt("PREFERENCE_LAST_READ_BIBLE_VERSE_NO", item?.verse_no ?: 0)
                        editor?.apply()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A zero dy, as in a purely horizontal or layout-only pass, notifies neither
                // direction.
                if (dy > 0)
                    scrollListener?.onScrollDown()
                else if (dy < 0)
                    scrollListener?.onScrollUp()
            }
        })
        (findCachedView(R.id.playFab) as FloatingActionButton).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // A missing engine counts as not speaking, so the tap starts playback.
                val shouldStop = tts?.isSpeaking ?: false
                if(shouldStop){
                    tts?.stop()
                    // Stopping also shuts the engine down and drops it, rather than just pausing
                    // it.
                    tts?.shutdown()
                    tts = null

                    (findCachedView(R.id.playFab) as FloatingActionButton).setImageResource(R.drawable.ic_play)
                }else{
                    (findCachedView(R.id.playFab) as FloatingActionButton).setImageResource(R.drawable.ic_stop)

                    // Each English verse is prefixed with a space, so the verses "A" and "B"
                    // become " A B".
                    var strToSpeak = ""
                    versesAdapter?.items?.forEach {
                        strToSpeak = StringBuilder(strToSpeak).append(" ").append(it.verseEng).toString()
                    }
                    speak(strToSpeak)
                }
            }
        })
    }


    /**
     * Builds the copy or share text from the selected verses in adapter order. It shows a toast
     * and returns "" when nothing is selected, and callers treat "" as "do nothing".
     */
    fun getSelectedVersesText(): String {
        var selectedText = ""
        var firstVerseFound = false
        var selectedFirstVerse: VerseDisplayEntity? = null
        var selectedLastVerse: VerseDisplayEntity? = null
        versesAdapter?.items?.forEach { verseDisplayEntity ->
            if (verseDisplayEntity.selected) {
                val chapterNumber = if(bibleLanguage == "Malayalam"){
                    verseDisplayEntity.actual_chapter_no
                }else{
                    verseDisplayEntity.chapter
                }
                selectedText = when {
                    isMultiLanguageEnabled -> {
                        buildString {
                            append(selectedText)
                            append(verseDisplayEntity.verse)
                            append("\n")
                            append(verseDisplayEntity.book)
                            // Each verse carries its own reference written as a one-verse range,
                            // for example "(3:16-16)".
                            append("(").append(chapterNumber).append(":").append(verseDisplayEntity.verse_no).append("-").append(verseDisplayEntity.verse_no).append(")")
                            append("\n\n")
                            append(verseDisplayEntity.verseEng)
                            append("\n")
                            append(verseDisplayEntity.bookNameEng)
                            append("(").append(chapterNumber).append(":").append(verseDisplayEntity.verse_no).append("-").append(verseDisplayEntity.verse_no).append(")")
                        }
                    }
                    bibleLanguage == "Malayalam" -> StringBuilder(selectedText).append("").append(verseDisplayEntity.verse).append("").toString()
                    else -> StringBuilder(selectedText).append("").append(verseDisplayEntity.verseEng).append("").toString()
                }

                // The first and last selected verses supply the range in the closing reference of
                // the single-language formats.
                if (!firstVerseFound) {
                    firstVerseFound = true
                    selectedFirstVerse = verseDisplayEntity
                }
                selectedLastVerse = verseDisplayEntity
                // Every selected verse is followed by a blank line, including the last one.
                selectedText = selectedText + "\n\n"
            }
        }
        return if (selectedText.isEmpty()) {
            Toast.makeText(context, getString(R.string.message_pls_select_an_verse), Toast.LENGTH_SHORT).show()
            ""
        } else if (isMultiLanguageEnabled) {
            selectedText
        }else {
            // The closing reference takes the book and actual_chapter_no from the last selected
            // verse and the range from the first to the last, for example "(3:16-18)". Verses that
            // are not contiguous are still shown as one range.
            if(bibleLanguage == "Malayalam") {
                StringBuilder(selectedText).append("\n ")
                    .append(selectedLastVerse?.book).append("(").append(selectedLastVerse?.actual_chapter_no)
                    .append(":").append(selectedFirstVerse?.verse_no).append("-")
                    .append(selectedLastVerse?.verse_no).append(")").toString()
            }else{
                // The English form also uses actual_chapter_no, not chapter.
                StringBuilder(selectedText).append("\n ")
                    .append(selectedLastVerse?.bookNameEng).append("(").append(selectedLastVerse?.actual_chapter_no)
                    .append(":").append(selectedFirstVerse?.verse_no).append("-")
                    .append(selectedLastVerse?.verse_no).append(")").toString()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Menu entries at positions 1, 2 and 5 are shown for this screen, so these positions must
        // match the order of the menu resource.
        menu.getItem(1)?.isVisible = true
        menu.getItem(2)?.isVisible = true
        menu.getItem(5)?.isVisible = true
    }

    override fun prepareView() {
        viewCache?.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_copy -> {
            // Each action ends multi-select and rebuilds the options menu before acting.
            isMultiSelectEnabled = false
            isSelectionPending = false
            activity?.invalidateOptionsMenu()
            val copyText = getSelectedVersesText()
            if (copyText.isNotEmpty()) {
                // The copied text ends with the store link string.
                val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clipData = ClipData.newPlainText("Content", StringBuilder(copyText).append("\n ")
                    .append(getString(R.string.url_short_link_to_ps)).append("")
                    .toString())
                clipboardManager!!.setPrimaryClip(clipData)
                Toast.makeText(context, getString(R.string.message_verse_copied), Toast.LENGTH_SHORT).show()
            }
            true
        }
        R.id.action_share -> {
            isMultiSelectEnabled = false
            isSelectionPending = false
            activity?.invalidateOptionsMenu()
            val selectedText = getSelectedVersesText()
            if (selectedText.isNotEmpty()) {
                val shareTextIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // Shared text gets the same link as copied text.
                    putExtra(Intent.EXTRA_TEXT, selectedText + "\n " + getString(R.string.url_short_link_to_ps))
                    type = "text/plain"
                }
                startActivity(shareTextIntent)
            }
            true
        }
        R.id.action_font_size -> {
            isMultiSelectEnabled = false
            isSelectionPending = false
            activity?.invalidateOptionsMenu()
            actionListener?.onFontSizeSelected()
            true
        }
        else -> false
    }

    override fun onStart() {
        super.onStart()
        viewModel.verses.observe(this, VerseListObserver(this))
    }

    companion object

}
