/*
 * Click callback that sends a DisplayTagScreenAction, using the article's own id as the tag screen
 * id.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

internal class HomeScreenOpenTagAction(
    private val articleModel: ArticleModel,
    private val homeViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        // If the article id is null, nothing is sent and the click has no effect.
        articleModel.id?.let { articleId ->
            homeViewModel.sendAction(
                HomeScreenAction.DisplayTagScreenAction(
                    id = articleId
                )
            )
        }
    }
}
