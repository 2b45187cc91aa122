package com.quatatra.diocesefilter

import app.model.SabhaFilter

class FilterClickListener(private var filterSheet: FenmeroFilterFragment) :
    (SabhaFilter) -> Unit {
    override fun invoke(sabhaFilter: SabhaFilter) {
        // Flips only this entry; other filters keep their state.
        sabhaFilter.selected = !sabhaFilter.selected
        filterSheet.filterAdapter.notifyDataSetChanged()
    }
}
