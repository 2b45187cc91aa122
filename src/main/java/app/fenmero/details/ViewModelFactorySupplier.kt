package app.fenmero.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Matches the activity-scoped store. It throws if called before the fragment is attached.
 */
internal class ViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
