/*
 * Click callback that asks the view model to open an article screen, tagged as a headline article
 * and carrying the index it was built with.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.BlocArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

internal class HomeScreenOpenArticleAction(
    private val articleModel: ArticleModel,
    private val homeViewModel: HomeViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // If the article id is null, nothing is sent and the tap is dropped.
        articleModel.id?.let { articleId ->
            homeViewModel.sendAction(
                HomeScreenAction.DisplayArticleScreenAction(
                    id = articleId,
                    BlocArticle.HeadlineArticle,
                    index
                )
            )
        }
    }
}
