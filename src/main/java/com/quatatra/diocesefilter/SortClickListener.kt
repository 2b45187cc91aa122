package com.quatatra.diocesefilter

import app.model.SabhaSort

class SortClickListener(private var filterSheet: FenmeroFilterFragment) :
    (SabhaSort) -> Unit {
    override fun invoke(sabhaSort: SabhaSort) {
        // Flips only this entry; other sorts keep their state.
        sabhaSort.selected = !sabhaSort.selected
        filterSheet.sortAdapter.notifyDataSetChanged()
    }
}
