/*
 * Asks the view model for its next loading state each time it is invoked.
 */
package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel

internal class JoArticleSeeMoreFunction(
    private val homeViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        homeViewModel.nextLoadingState()
    }
}
