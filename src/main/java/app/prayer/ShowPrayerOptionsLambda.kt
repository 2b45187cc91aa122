package app.prayer

import app.prayer.model.PrayerRequest

/** Opens the options dialog for the clicked prayer request. */
class ShowPrayerOptionsLambda(private val fragment: PrayerListFragment) : (PrayerRequest, Int) -> Unit {
    /**
     * Shows the options dialog for this request on the fragment's child fragment manager; the
     * position argument is not used.
     */
    override fun invoke(prayerRequest: PrayerRequest, ignored: Int) {
        val fragment: PrayerListFragment = fragment
        val prayerRequest: PrayerRequest = prayerRequest
        val dialog = PrayerRequestOptionsFragment(PrayerRequestAction(fragment, prayerRequest))
        // The sheet lives on this fragment's child manager, so it goes with the fragment.
        // dialog.tag is still null before show, so no tag is set.
        dialog.show(fragment.childFragmentManager, dialog.tag)

    }
}
