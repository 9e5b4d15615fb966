/*
 * Models the three states the favorites screen renders: a list of elements, no favorites, or the
 * initial state.
 */
package fr.telrobex.presentation.favoris.viewstate

import fr.telrobex.presentation.favoris.model.FavoriteViewElement

sealed class FavoritesViewState {
    class FavoritesElements(val favoritesElements: List<FavoriteViewElement>) : FavoritesViewState()
    object EmptyFavorites : FavoritesViewState()
    object InitializeFavorites : FavoritesViewState()
}
