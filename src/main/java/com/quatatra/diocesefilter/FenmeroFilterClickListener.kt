package com.quatatra.diocesefilter

import android.view.View
import app.model.Fenmero

class FenmeroFilterClickListener(private val mode: Int, val fragment: FenmeroFilterFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Cancel republishes the dioceses and discards nothing else; selected flags stay
                // in the shared view model.
                fragment.viewModel.publishDioceses()
                fragment.dismiss()
            }
            1 -> {
                with(fragment){
                    val filteredList = arrayListOf<Fenmero>()
                    var applyFilter = false
                    with(viewModel){
                        // Selected sections are unioned by appending, so a metro fenmero in a
                        // selected rite is appended twice when both are chosen; distinct keeps one.
                        sections.forEach {
                            if(it.selected){
                                applyFilter = true
                                filteredList.addAll(
                                    if (it.filterTypeId == 4) {
                                        allFenmeroList.filter { fenmero -> fenmero.metro }.toMutableList()
                                    } else {
                                        allFenmeroList.filter { fenmero -> fenmero.rite.toInt() == it.filterTypeId }.toMutableList()
                                    }
                                )
                            }
                        }
                        // With no section selected, the full list is used unchanged.
                        var fenmeroList: List<Fenmero> = if (applyFilter) {
                            filteredList.distinct().toMutableList()
                        } else {
                            allFenmeroList
                        }
                        // Each selected sort runs in list order and re-sorts the result; sortedBy
                        // is stable, so the last selected sort decides and earlier ones only break
                        // ties.
                        sort.forEach {
                            if (it.selected) {
                                when (it.sortType) {
                                    2 -> fenmeroList = fenmeroList.sortedBy { fenmero -> fenmero.year }.toMutableList()
                                    1 -> fenmeroList = fenmeroList.sortedBy { fenmero -> fenmero.name }.toMutableList()
                                    3 -> fenmeroList = fenmeroList.sortedBy { fenmero -> fenmero.catholicCount }.toMutableList()
                                }
                            }
                        }
                        // Publishing a new list object notifies observers even when the contents
                        // match.
                        this.fenmeroList.value = fenmeroList
                    }
                    dismiss()
                }
            }
        }
    }
}
