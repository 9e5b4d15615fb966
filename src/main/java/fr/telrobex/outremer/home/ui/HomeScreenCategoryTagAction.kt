/*
 * Builds a no-argument callback that asks the view model to open the tag screen for the article's
 * id; a null id sends nothing.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

internal fun HomeScreenCategoryTagAction(
    articleModel: Any?,
    homeViewModel: HomeViewModel
): () -> Unit = {
    (articleModel as ArticleModel).id?.let {
        homeViewModel.sendAction(
            HomeScreenAction.DisplayCategoryTagScreenAction(it)
        )
    }
}
