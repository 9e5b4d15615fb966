/*
 * This is a reusable click callback. It turns the clicked Long into an article-screen action for
 * the hot news bloc, reporting the position fixed when the callback was built.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.BlocArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

class HotNewsArticleClick(
    private val homeViewModel: HomeViewModel,
    private val index: Int
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        homeViewModel.sendAction(
            HomeScreenAction.DisplayArticleScreenAction(
                it,
                BlocArticle.HotNews,
                index
            )
        )
    }
}
