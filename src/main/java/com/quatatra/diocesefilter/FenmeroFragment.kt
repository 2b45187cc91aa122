package com.quatatra.diocesefilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.quatatra.R
import com.quatatra.databinding.FragmentFenmeroBinding
import app.model.Fenmero
import church.fenmero.FenmeroDetailViewModel
import church.fenmero.FenmeroViewModel
import app.speech.SpeechFragment
import com.quatatra.util.autoCleared

class FenmeroFragment : SpeechFragment() {
    var binding: FragmentFenmeroBinding by autoCleared()
    private val fenmeroViewModel: FenmeroViewModel by activityViewModels()
    val sharedViewModel: FenmeroDetailViewModel by activityViewModels()
    var fenmeroList: List<Fenmero> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
        // Loads here rather than in onViewCreated, so returning from the back stack with a new
        // view does not start another load.
        fenmeroViewModel.loadDioceses(databaseReference)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fenmero_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFenmeroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.fenmero_action_filter -> {
                val bundle = Bundle()
                // Passes a copy of the list last delivered by FenmeroListObserver, or the empty
                // initial list before the first load.
                bundle.putParcelableArrayList("fenmeroList", ArrayList(fenmeroList))
                val filterFragment = FenmeroFilterFragment()
                filterFragment.arguments = bundle
                filterFragment.show(parentFragmentManager, "FenmeroFilterBSFragment")
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Stays on until FenmeroListObserver receives a list.
        binding.swipeRefreshFenmero.isRefreshing = true
        // Tied to the view lifecycle because the observer writes to the binding, which only exists
        // while the view does.
        fenmeroViewModel.fenmeroList.observe(viewLifecycleOwner, FenmeroListObserver(this))

        binding.swipeRefreshFenmero.setOnRefreshListener {
            fenmeroViewModel.loadDioceses(databaseReference)
        }
    }

    companion object
}
