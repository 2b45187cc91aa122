package app.verse.repository

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.bible.home.SearchResultsCallback
import app.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.quatatra.R
import com.quatatra.base.PrayerBookApplication
import com.quatatra.bible.data.entity.ColorTagEntity
import com.quatatra.bible.data.entity.FootnoteVerseEntity
import com.quatatra.bible.domain.entities.VerseDisplayEntity
import kotlinx.coroutines.launch
import unnamed.ImageActionClickListener

/**
 * verseDisplayEntity must be set before the sheet's view is created; onViewCreated reads it at
 * once and a lateinit read before that throws.
 */
class VerseBottomSheet : BottomSheetDialogFragment() {

    interface VerseSheetListener {
        fun onBookmarkToggled()
        fun onColorTagged()
        fun onEditVerse(verseText: String)
        fun onMultiSelect()
        fun onPlayVerse()
    }

    var listener: VerseSheetListener? = null
    var searchCallback: SearchResultsCallback? = null
    private var sharedPreferences: SharedPreferences? = null
    lateinit var verseDisplayEntity: VerseDisplayEntity
    override fun onAttach(context: Context) {
        super.onAttach(context)
       // Only a host that implements SearchResultsCallback is kept; otherwise searchCallback stays
       // as set by the caller.
       if (context is SearchResultsCallback){
           this.searchCallback = context
       }
    }

    private val viewModel: VerseViewModel by lazy {
        ViewModelProviders.of(this,
            ViewModelFactory {
                VerseViewModel(
                    repository = primaryRepository
                )
            }
        )[VerseViewModel::class.java]
    }

    /**
     * Read on every access; it throws if the sheet is detached or the application is not
     * PrayerBookApplication.
     */
    private val primaryRepository : VerseRepository
    get() {
        return (activity?.application as PrayerBookApplication).primaryRepository
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =  inflater.inflate(R.layout.fragment_verse_bottom_sheet, container, false)

        return view
    }

    fun requireVerseEntity(): VerseDisplayEntity {
        return this.verseDisplayEntity
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        context?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            sharedPreferences = it.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
        }
        // Without stored preferences the language falls back to "Malayalam", the same as a missing
        // key.
        val language: String = sharedPreferences?.getString("PREFERENCE_BIBLE_LANGUAGE","Malayalam") ?: "Malayalam"
        var verse = verseDisplayEntity.verse
        var book : String? = verseDisplayEntity.book

        // For English a missing English verse becomes an empty string, while the book name may
        // stay null and print as "null" in the share text.
        if (language == "English"){
            verse = verseDisplayEntity.verseEng ?: ""
            book = verseDisplayEntity.bookNameEng
        }
        val enabled = sharedPreferences?.getBoolean("PREFERENCE_MULTI_LANGUAGE_ENABLED",false) ?: false

        // Footnotes are offered only for Malayalam or when multi-language display is on.
        if (enabled || language == "Malayalam") {
            if (verseDisplayEntity.hasFootnote){
                requireView().findViewById<MaterialTextView>(R.id.tvFootNote).visibility = View.VISIBLE
            }
        }

        requireView().findViewById<MaterialTextView>(R.id.tvFootNote).setOnClickListener  (object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                // The sheet stays until the footnote arrives, so the observer and the load are not
                // cancelled; the observer opens the footnote dialog, then closes the sheet.
                if (verseDisplayEntity.hasFootnote) {
                    val footnote = viewModel.loadFootnote(
                        verseDisplayEntity.verse_no,
                        verseDisplayEntity.book_no,
                        verseDisplayEntity.actual_chapter_no
                    )
                    footnote.observe(viewLifecycleOwner, object : Observer<FootnoteVerseEntity?>{
                        override fun onChanged(t: FootnoteVerseEntity?) {
                            t?.let {
                                val builder = MaterialAlertDialogBuilder(requireContext())
                                builder.setTitle(getString(R.string.label_foot_note))
                                    .setMessage(it.footnote ?: "")
                                    .setPositiveButton(
                                        R.string.ok,
                                        DismissClickListener
                                    )
                                    .show()
                            }
                            dismiss()
                        }

                    } )

                } else
                dismiss()
                return
            }

        })



        // Example: verse "V", book "B", chapter 3, verse 16 gives "V\nB(3:16)".
        var shareText : String = verse +"\n"+book+"("+verseDisplayEntity.chapter+":"+verseDisplayEntity.verse_no+")"

        // With multi-language on, both the Malayalam and English forms are shared, each followed
        // by its own reference, whatever the selected language.
        if (enabled){
            shareText = StringBuilder().append(verseDisplayEntity.verse).append("\n")
                .append(verseDisplayEntity.book).append("(").append(verseDisplayEntity.chapter).append(":").append(verseDisplayEntity.verse_no)
                .append(")").append("\n")
                .append(verseDisplayEntity.verseEng).append("\n")
                .append(verseDisplayEntity.bookNameEng).append("(").append(verseDisplayEntity.chapter)
                .append(":").append(verseDisplayEntity.verse_no).append(")").toString()
        }

        // Mode 0 shares the text and mode 1 passes it on for editing; both listeners receive the
        // same text.
        requireView().findViewById<MaterialTextView>(R.id.tvShare).setOnClickListener(ActionClickListener(0, this,shareText))

        requireView().findViewById<MaterialTextView>(R.id.tvEditVerse).setOnClickListener ( ActionClickListener(1,this,shareText))

        // Modes: 0 bookmark, 1 colour tag, 2 play, 3 multi-select.
        requireView().findViewById<MaterialTextView>(R.id.tvBookmark).setOnClickListener(MenuClickListener(0, this))
        requireView().findViewById<MaterialTextView>(R.id.tvTag).setOnClickListener(MenuClickListener(1, this))
        requireView().findViewById<MaterialTextView>(R.id.tvPlay).setOnClickListener(MenuClickListener(2, this))
        requireView().findViewById<MaterialTextView>(R.id.tvSelectMulti).setOnClickListener(MenuClickListener(3, this))
        requireView().findViewById<MaterialTextView>(R.id.tvAddNote).setOnClickListener(NoOpClickListener)
        // The play action is made visible only when English is the selected language.
        if (language == "English") {
            requireView().findViewById<MaterialTextView>(R.id.tvPlay).setVisibility(View.VISIBLE)
        }

    }

    object NoOpClickListener : View.OnClickListener{
    override fun onClick(v: View) {

    }

}

    class MenuClickListener(private val mode:Int,private  val sheet : VerseBottomSheet) : View.OnClickListener{
        override fun onClick(v: View) {

            when(mode){
                0 -> {
                    // The bookmarked flag captured at open time decides between adding and
                    // removing the bookmark.
                    if (!sheet.requireVerseEntity().bookMarked) {
                        // -1 is passed as the second argument to insertBookmark.
                        sheet.viewModel.viewModelScope.launch {
                            sheet.viewModel.insertBookmark(
                                sheet.verseDisplayEntity._id,
                                -1
                            ).join()
                            // The listener is told 500 ms after the database call finishes;
                            // with no Looper on this thread the sheet is never dismissed.
                            Looper.myLooper()?.let {
                                Handler(it).postDelayed(BookmarkAddedRunnable(sheet),500)

                            }
                        }
                    }else{
                        sheet.viewModel.viewModelScope.launch {
                            sheet.viewModel.deleteBookmark(sheet.verseDisplayEntity._id).join()
                            Looper.myLooper()?.let {
                                Handler(it).postDelayed(BookmarkRemovedRunnable(sheet),500)
                            }
                        }
                    }



                }
                1 -> {
                    val view = sheet.requireActivity().layoutInflater.inflate(
                        R.layout.layout_favorite_color, null
                    )
                    // The nested lets just chain the builder calls; the result is the shown
                    // dialog, which the colour buttons need.
                    val alertDialog = sheet.requireContext().let {
                            MaterialAlertDialogBuilder(it).let {
                                it.setView(view).let {
                                    it.setTitle(sheet.getString(R.string.label_select_the_favorites_color)).let {
                                        it.setPositiveButton(R.string.ok, ColorDialogListener(0,sheet)).let {
                                            it.setNegativeButton(R.string.cancel, ColorDialogListener(1,sheet)).let{
                                                return@let it.show()
                                            }
                                        }
                                    }
                                }
                            }
                        }



                    view.findViewById<FloatingActionButton>(R.id.greenView).setOnClickListener(ImageActionClickListener(0,sheet,alertDialog))
                    view.findViewById<FloatingActionButton>(R.id.redView).setOnClickListener(ImageActionClickListener(1,sheet,alertDialog))
                    view.findViewById<FloatingActionButton>(R.id.blueView).setOnClickListener(ImageActionClickListener(2,sheet,alertDialog))
                    view.findViewById<FloatingActionButton>(R.id.yellowView).setOnClickListener(ImageActionClickListener(3,sheet,alertDialog))

                }
                2 -> {
                    sheet.listener?.onPlayVerse()
                    sheet.dismiss()
                }
                3 -> {
                    sheet.listener?.onMultiSelect()
                    // The listener is cleared before dismissing, so nothing else reaches it from
                    // this sheet.
                    sheet.listener = null
                    sheet.dismiss()
                }
            }


        }

    }

    class ActionClickListener(private val mode:Int, private val sheet : VerseBottomSheet,private val shareText :String) : View.OnClickListener{
        override fun onClick(v: View) {
            when(mode){
                0 -> {
                    val shareIntent : Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // A fixed link string from resources is appended after the verse text.
                        putExtra(Intent.EXTRA_TEXT, "$shareText\n${sheet.getString(R.string.url_short_link_to_ps)}")
                        type = "text/plain"
                    }

                    sheet.startActivity(shareIntent)
                    sheet.dismiss()
                    return
                }
                1 -> {
                    sheet.listener?.onEditVerse(shareText)
                    sheet.dismiss()
                    return
                }
            }

        }

    }

    /**
     * The LiveData is filled by insertColorTag; once a value arrives the observer tells the
     * listener and closes the sheet.
     */
    companion object {
    @JvmStatic
    fun applyColorTag(sheet: VerseBottomSheet, favoriteColor: Int){
        val colorTagEntity = ColorTagEntity(favoriteColor,sheet.verseDisplayEntity._id)
        val sheetViewModel = sheet.viewModel
        val colorTag = MutableLiveData<Long>()
        sheetViewModel.viewModelScope.launch {
            sheetViewModel.insertColorTag(colorTag,colorTagEntity)
        }
        // The observer is tied to the view lifecycle, so it stops if the view goes away before the
        // insert finishes.
        colorTag.observe(sheet.viewLifecycleOwner,ColorTagObserver(sheet))
    }
    }


}
