/*
 * Wraps the view model's nextLoadingState in a no-argument function, forwarding every invoke.
 */
package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel

private class NextLoadingStateLambdaTwo(
    private val homeViewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        homeViewModel.nextLoadingState()
    }
}
