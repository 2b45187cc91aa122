package com.quatatra.bible.ui.chapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.chapter.ActionChapterToPager
import app.bible.chapter.ChapterListAdapter
import app.bible.chapter.ChapterViewModel
import app.bible.chapter.ChaptersFragmentArgs
import app.bible.chapter.ChaptersViewModelInitializer
import app.listener.AppSettings
import app.speech.SpeechFragment
import app.viewmodel.ViewModelFactory
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R
import com.quatatra.bible.domain.entities.BookDisplayEntity

class ChaptersFragment : SpeechFragment() {
    private var chapterAdapter: ChapterListAdapter? = null
    private var listener: AppSettings? = null

    /**
     * Lazy so the view model is created only on first use, after the fragment is attached.
     */
    private val viewModel: ChapterViewModel by lazy {
        ViewModelProviders
            .of(this, ViewModelFactory(ChaptersViewModelInitializer(this)))
            .get(ChapterViewModel::class.java)
    }

    private var book: BookDisplayEntity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppSettings) {
            listener = context
        } else {
            // Attaching to a host that does not implement AppSettings fails immediately instead of
            // leaving listener null.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chapters, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Observing from onStart adds a new observer on every start; chapter lists that arrive
        // before the adapter exists are dropped by the null-safe call.
        viewModel.chapters.observe(this, Observer {
            chapterAdapter?.update(it.orEmpty())
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(bibleLanguage == "Malayalam"){
            activity?.setTitle(getString(R.string.label_chapters_ml))
        }else{
            activity?.setTitle(getString(R.string.label_chapters))
        }


        arguments?.let {

            // The book comes only from the navigation arguments; with no arguments the adapter is
            // never created, the list stays empty and fetchChapters is never called.
            book = ChaptersFragmentArgs.fromBundle(it).book
            book?.let { book ->

                chapterAdapter = ChapterListAdapter { position ->
                    // Reads the current book when a chapter is clicked
                    this@ChaptersFragment.book?.let { book ->

                        val action = ActionChapterToPager(book,position+1,0)
                        // The click is ignored if the fragment is no longer attached to an
                        // activity.
                        activity?.let { activity ->
                            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(action)
                        }
                    }

                }
                requireView().findViewById<RecyclerView>(R.id.recyclerChapters).apply {
                    // Five chapter numbers per row.
                    layoutManager=GridLayoutManager(this@ChaptersFragment.context,5)
                    adapter=chapterAdapter
                }
                // Runs after the adapter is set so the observer in onStart has somewhere to
                // deliver the chapters.
                viewModel.fetchChapters(book)

                requireView().findViewById<MaterialTextView>(R.id.titleWriter).text = book.bookEngName

                // The English book name is set first and replaced here only for Malayalam, so
                // other languages keep the English title.
                if(bibleLanguage == "Malayalam"){
                    requireView().findViewById<MaterialTextView>(R.id.titleWriter).text = book.bookMalName
                    requireView().findViewById<MaterialTextView>(R.id.tvChapters).text = "അദ്ധ്യായങ്ങൾ"
                }
            }
        }
    }
}
