/*
 * Turns an article click into a DisplayArticleScreenAction for the home view model, tagged
 * OtherTerritoryNews and carrying the index given at construction.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.BlocArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

private class ArticleClickHandler(
    private val homeViewModel: HomeViewModel,
    private val index: Int
) : (Long) -> Unit {
    /**
     * Every article id passed to one handler is sent with that same index.
     */
    override fun invoke(articleId: Long) {
        homeViewModel.sendAction(
            HomeScreenAction.DisplayArticleScreenAction(
                articleId,
                BlocArticle.OtherTerritoryNews,
                index
            )
        )
    }
}
