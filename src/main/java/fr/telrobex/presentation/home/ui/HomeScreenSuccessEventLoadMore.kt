/*
 * Callback given to each event bloc that asks the view model for its next loading state, but only
 * when that bloc is the last in the list.
 */
package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.EventArticleBlocViewElement

internal class HomeScreenSuccessEventLoadMore(
    private val index: Int,
    private val result: List<EventArticleBlocViewElement>,
    private val homeViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        if (index == result.size - 1) {
            homeViewModel.nextLoadingState()
        }
    }
}
