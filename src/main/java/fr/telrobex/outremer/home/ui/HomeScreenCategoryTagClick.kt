/*
 * Builds a timestamp-taking callback that, like the tag action, sends the article's id to open the
 * tag screen and skips a null id.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

internal fun HomeScreenCategoryTagClick(
    articleModel: Any?,
    homeViewModel: HomeViewModel
) = { timestamp: Long ->
    (articleModel as ArticleModel).id?.let {
        homeViewModel.sendAction(
            HomeScreenAction.DisplayCategoryTagScreenAction(it)
        )
    }
}
