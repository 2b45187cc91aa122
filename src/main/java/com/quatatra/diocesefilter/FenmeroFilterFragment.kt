package com.quatatra.diocesefilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatatra.databinding.FragmentFenmeroFilterBsBinding
import app.adapter.FilterAdapter
import app.adapter.SortAdapter
import app.model.Fenmero
import app.model.SabhaFilter
import app.model.SabhaSort
import church.fenmero.FenmeroViewModel
import app.viewmodel.AutoClearedValueFactory

class FenmeroFilterFragment : BottomSheetDialogFragment() {
    /**
     * The binding is dropped when the view is destroyed; touching it outside the view lifecycle
     * throws.
     */
    private var binding by AutoClearedValueFactory<FragmentFenmeroFilterBsBinding>(this)
    /**
     * Scoped to the activity, so sections, sort and their selected flags persist across openings
     * of this sheet.
     */
    val viewModel : FenmeroViewModel by viewModels({requireActivity()},{requireActivity().defaultViewModelProviderFactory})
    lateinit var sortAdapter: SortAdapter
    lateinit var filterAdapter: FilterAdapter
    private var currentList = arrayListOf<Fenmero>()
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cast assumes the LiveData holds an ArrayList; another List type throws
        // ClassCastException.
        viewModel.fenmeroList.value?.let {
            currentList = it as ArrayList<Fenmero>
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFenmeroFilterBsBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel){
            // Sections are built once and only once dioceses are loaded; an empty list leaves the
            // filter row empty until the next opening.
            if (sections.isEmpty() && allFenmeroList.isNotEmpty()) {
                // Rite ids 1, 2 and 3 match filterTypeId 1-3; the archdiocese section uses 4,
                // which the apply handler treats as the metro flag.
                val latinRite = allFenmeroList.filter { it.rite == 1L }
                val syroMalabarRite = allFenmeroList.filter { it.rite == 2L }
                val syroMalankaraRite = allFenmeroList.filter { it.rite == 3L }
                val metro = allFenmeroList.filter { it.metro }
                sections.add(SabhaFilter("Archdiocese",metro.size,4))
                sections.add(SabhaFilter("Roman Rite: Latin",latinRite.size,1))
                sections.add(SabhaFilter("Syriac Rite: Syro Malabar",syroMalabarRite.size,2))
                sections.add(SabhaFilter("Malankara Rite: Syro Malankara",syroMalankaraRite.size,3))
            }
            binding.filterRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            filterAdapter = FilterAdapter(sections, FilterClickListener(this@FenmeroFilterFragment))
            binding.filterRecycler.adapter = filterAdapter
            // Sort options are added once; their ids 1-3 are the sortType values handled by the
            // apply listener.
            if (sort.isEmpty()) {
                sort.add(SabhaSort("Alphabetically",1))
                sort.add(SabhaSort("Established",2))
                sort.add(SabhaSort("Catholics",3))
            }
            binding.sortRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            sortAdapter = SortAdapter(sort, SortClickListener(this@FenmeroFilterFragment))
            binding.sortRecycler.adapter = sortAdapter
            binding.cancelButton.setOnClickListener(FenmeroFilterClickListener(0,this@FenmeroFilterFragment))
            binding.applyButton.setOnClickListener(FenmeroFilterClickListener(1,this@FenmeroFilterFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
