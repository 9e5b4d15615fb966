/*
 * The error flag collected from HomeViewModel's globalErrorEvent picks between a retry screen and
 * HomeScreenSuccess, which gets the same view model.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.tv.epg.ui.collectAsStateLifecycleAwareInComposition

@Composable
fun HomeScreen() {
    val homeViewModel = viewModel<HomeViewModel>()
    val isError by homeViewModel.globalErrorEvent.collectAsStateLifecycleAwareInComposition()
    // This runs in the composable body, so it is called again on every recomposition, including
    // when isError changes.
    homeViewModel.nextLoadingState()
    
    if (isError) {
        // ErrorScreen stays shown until globalErrorEvent emits false after the refresh action.
        ErrorScreen(onTryAgainClick = { homeViewModel.sendAction(HomeScreenAction.RefreshHomeScreenAction) })
    } else {
        HomeScreenSuccess(homeViewModel)
    }
}
