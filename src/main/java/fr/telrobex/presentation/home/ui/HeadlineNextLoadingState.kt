package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel

/**
 * Moves the view model on to its next loading state
 */
internal class HeadlineNextLoadingState(
    private val homeViewModel: HomeViewModel
) : () -> Unit {

    override fun invoke() {
        // Each invocation makes exactly one call to nextLoadingState.
        homeViewModel.nextLoadingState()
    }
}
