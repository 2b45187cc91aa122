package com.quatatra.bible.ui.chapter

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.bible.chapter.ChapterPageChangeListener
import app.bible.chapter.ChapterPagerAdapter
import app.bible.chapter.ChapterPagerViewModelInitializer
import app.bible.chapter.ChapterViewModel
import app.bible.chapter.ChaptersPagerFragmentArgs
import app.bible.chapter.FontSizeResetListener
import app.bible.chapter.FontSizeSaveListener
import app.bible.chapter.FontSizeSeekBarListener
import app.viewmodel.ViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quatatra.R
import com.quatatra.bible.ui.verse.VerseFragment
import kotlin.jvm.internal.Ref

/**
 * Pages through the chapters of one book, one VerseFragment a chapter, starting at the chosen
 * chapter and verse.
 */
class ChaptersPagerFragment : Fragment(), VerseFragment.ScrollListener, VerseFragment.ActionListener {
    var sharedPreferences: SharedPreferences? = null
    var pagerAdapter: ChapterPagerAdapter? = null

    private val viewModel: ChapterViewModel by lazy {
        ViewModelProviders
            .of(this, ViewModelFactory(ChapterPagerViewModelInitializer(this)))
            .get(ChapterViewModel::class.java)
    }

    /**
     * Falls back to Malayalam before onAttach sets the preferences, or when no language has been
     * saved.
     */
    fun getLanguage(): String =
        sharedPreferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "Malayalam") ?: "Malayalam"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach, so the preferences are ready before onViewCreated uses them.
        sharedPreferences = context.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chapters_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = ChaptersPagerFragmentArgs.fromBundle(requireArguments())
        viewModel.chapters.observe(viewLifecycleOwner, Observer { chapters ->
            // selectedChapter counts from 1; the chosen chapter opens at the chosen verse.
            chapters.getOrNull(args.selectedChapter - 1)?.selectedVerse = args.selectedVerse
            // The saved size in sp; 20 if none has been saved.
            val fontSize = sharedPreferences?.getInt("PREFERENCE_FONT_SIZE", 20) ?: 20
            // Pages are fragments nested in this one, so they go to the child fragment manager.
            pagerAdapter = ChapterPagerAdapter(childFragmentManager, chapters, fontSize, this, this)
            view.findViewById<ViewPager>(R.id.chaptersPager).apply {
                adapter = pagerAdapter
                // Set after the adapter, because the pager needs pages to move to; chapter 3 is
                // page 2.
                currentItem = args.selectedChapter - 1
                val pageChangeListener = ChapterPageChangeListener(this@ChaptersPagerFragment, chapters)
                addOnPageChangeListener(pageChangeListener)
                // The first page is not reported by the pager itself.
                if (chapters.isNotEmpty()) pageChangeListener.onPageSelected(currentItem)
            }
        })
        // The observer is registered first, so the chapters show as soon as they arrive.
        viewModel.fetchChapters(args.book)
    }

    /**
     * Scrolling changes nothing on this screen.
     */
    override fun onScrollDown() {
    }

    override fun onScrollUp() {
    }

    /**
     * The size follows the seek bar at once; OK keeps it, Cancel goes back to the saved one.
     */
    override fun onFontSizeSelected() {
        // No parent is given; the dialog supplies the layout parameters.
        val itemView = layoutInflater.inflate(R.layout.layout_font_size, null)
        // An IntRef so the seek bar, OK and Cancel listeners all share and update one size.
        val fontSizeRef = Ref.IntRef()
        fontSizeRef.element = sharedPreferences?.getInt("PREFERENCE_FONT_SIZE", 20) ?: 20
        itemView.findViewById<SeekBar>(R.id.seekBar).progress = fontSizeRef.element
        itemView.findViewById<TextView>(R.id.tvProgress).text = "font size ${fontSizeRef.element} sp"
        itemView.findViewById<SeekBar>(R.id.seekBar)
            .setOnSeekBarChangeListener(FontSizeSeekBarListener(this, fontSizeRef, itemView))
        MaterialAlertDialogBuilder(requireContext())
            .setView(itemView)
            .setTitle(getString(R.string.label_set_font_size))
            .setPositiveButton(R.string.ok, FontSizeSaveListener(this, fontSizeRef))
            .setNegativeButton(R.string.cancel, FontSizeResetListener(this, fontSizeRef, itemView))
            .show()
    }
}
