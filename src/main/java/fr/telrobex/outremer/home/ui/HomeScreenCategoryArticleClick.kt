/*
 * Builds a timestamp-taking callback that, like the category article action, sends the article's
 * id, category name and index to open that screen, skipping a null id.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

internal fun HomeScreenCategoryArticleClick(
    articleModel: Any?,
    homeViewModel: HomeViewModel,
    categoryArticle: CategoryArticle,
    index: Int
): (timestamp: Long) -> Unit = {
    (articleModel as ArticleModel).id?.let {
        // horizontalPosition passes the caller's index unchanged.
        homeViewModel.sendAction(
            HomeScreenAction.DisplayCategoryArticleScreenAction(
                articleId = it,
                categoryName = categoryArticle.categoryName,
                horizontalPosition = index
            )
        )
    }
}
