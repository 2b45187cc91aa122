package com.quatatra.diocesefilter

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.FenmeroAdapter
import app.model.Fenmero

class FenmeroListObserver(private val fragment: FenmeroFragment) :
    Observer<List<Fenmero>> {
    override fun onChanged(list: List<Fenmero>) {

        fragment.binding.swipeRefreshFenmero.isRefreshing = false
        // A copy, so later changes to the emitted list do not alter the fragment's list.
        fragment.fenmeroList = list.toList()
        with(fragment.binding.diocesesRecycler) {
            // Each emission installs a new layout manager and adapter, replacing the old ones.
            layoutManager = LinearLayoutManager(fragment.requireContext())
            adapter = FenmeroAdapter(fragment.fenmeroList, FenmeroClickHandler(fragment))
        }
    }
}
