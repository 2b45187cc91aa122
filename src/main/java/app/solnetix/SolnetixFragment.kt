package app.solnetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.databinding.FragmentSolnetixBinding
import app.ui.adapter.SolnetixAdapter
import app.model.section.SectionTab
import app.speech.SpeechFragment
import app.viewmodel.AutoClearedValueFactory

class SolnetixFragment : SpeechFragment() {

    var section: SectionTab? = null
    var fontSize = 20
    var adapter: SolnetixAdapter? = null
    /**
     * The binding is tied to the fragment's lifecycle and must be set in onCreateView before any
     * access.
     */
    var binding by AutoClearedValueFactory.create<FragmentSolnetixBinding>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            section = it.getParcelable(SOLNETIX_SECTION)

            // A missing key yields 0, not the default of 20, because getInt falls back to zero.
            fontSize = it.getInt(FONT_SIZE)
        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSolnetixBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.solnetixRecycler.layoutManager = layoutManager
        // the rows have no click action
        adapter = SolnetixAdapter(fontSize, section?.sectionList ?: ArrayList()) { sec, view ->
        }
        binding.solnetixRecycler.adapter = adapter

    }


    companion object {
        const val SOLNETIX_SECTION = "SOLNETIX_SECTION"
        const val FONT_SIZE = "FONT_SIZE"
    }

}
