/*
 * Chooses what the favorites screen shows from the view model's collected state. An empty state
 * shows the empty screen, whose callback sends a show-more action to the view model; an elements
 * state hands its elements and the view model to the elements screen; an initializing or any other
 * state draws nothing.
 */
package fr.telrobex.presentation.favoris.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.telrobex.presentation.favoris.FavoritesViewModel
import fr.telrobex.presentation.favoris.viewstate.FavoritesScreenAction
import fr.telrobex.presentation.favoris.viewstate.FavoritesViewState
import fr.telrobex.presentation.tv.epg.ui.collectAsStateLifecycleAwareInComposition

@Composable
fun FavoritesScreen(
    modifier: Modifier = Modifier
) {
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model and its state stream.
    val viewModel: FavoritesViewModel =
        viewModel()
    val favoritesViewState = viewModel.favoritesViewStateStream.collectAsStateLifecycleAwareInComposition()
    if (favoritesViewState.value == FavoritesViewState.EmptyFavorites) {
        EmptyFavoritesScreen(modifier) {
            viewModel.sendAction(FavoritesScreenAction.ShowMoreClick)
        }
    } else if (favoritesViewState.value is FavoritesViewState.FavoritesElements) {
        val favoritesViewStateFavorite = favoritesViewState.value
        FavoritesElementsScreen(
            modifier,
            (favoritesViewStateFavorite as FavoritesViewState.FavoritesElements).favoritesElements,
            viewModel
        )
    } else if (favoritesViewState.value == FavoritesViewState.InitializeFavorites)
    else {
    }
}
