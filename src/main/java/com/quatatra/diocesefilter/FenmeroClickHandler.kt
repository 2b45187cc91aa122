package com.quatatra.diocesefilter

import android.view.View

import com.quatatra.R
import app.fenmero.details.FenmeroDetailsFragment
import app.model.Fenmero

class FenmeroClickHandler(private val fragment: FenmeroFragment) :
    (Fenmero, View)
    -> Unit {

    override fun invoke(fenmero: Fenmero, view: View) {
        // Set before the transaction so the details screen sees this fenmero.
        fragment.sharedViewModel.fenmero.value = fenmero
        // Adds over the list instead of replacing it, and the back stack entry lets Back return to
        // the list. The row's transitionName is passed on so the details view can match it for the
        // shared element.
        fragment.requireActivity().supportFragmentManager
            .beginTransaction()
            .addSharedElement(view, view.transitionName)
            .add(
                R.id.frameLayout, FenmeroDetailsFragment.newInstance(
                    fenmero = fenmero,
                    transitionName = view.transitionName
                ), "FenmeroDetailsFragment"
            ).addToBackStack("FenmeroDetailsFragment")
            .commit()
    }
}
