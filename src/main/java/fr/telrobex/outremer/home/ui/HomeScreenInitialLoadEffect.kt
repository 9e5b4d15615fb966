/*
 * The check runs as a suspend CoroutineScope lambda, so it can be passed to any API that takes
 * one; the scope parameter itself is not used, and each state holder is read once per call.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.runtime.State
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnInitialize
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.tv.epg.viewelement.model.CarouselBlocViewElement
import kotlinx.coroutines.CoroutineScope

// Requests the JT and video universe blocs while they are still in their initial state
internal class HomeScreenInitialLoadEffect(
    private val homeViewModel: HomeViewModel,
    private val jtViewElementListStream: State<HomeViewState<VideoItemModel>>,
    private val videoUniverseViewElementList: State<HomeViewState<List<CarouselBlocViewElement>>>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The two checks are independent: if both states are OnInitialize, two actions are sent,
        // JT first. Once a state has left OnInitialize, a rerun sends nothing for it.
        if (jtViewElementListStream.value is OnInitialize) {
            homeViewModel.sendAction(HomeScreenAction.LoadJTAction)
        }
        if (videoUniverseViewElementList.value is OnInitialize) {
            homeViewModel.sendAction(HomeScreenAction.LoadVideoUniverseAction)
        }
    }
}
