/*
 * Builds a no-argument callback asking the view model to open the category article screen for the
 * article's id, category name and index; a null id sends nothing.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

/**
 * A non-ArticleModel argument fails its cast only when the callback fires, not when it is built.
 */
internal fun HomeScreenCategoryArticleAction(
    articleModel: Any?,
    homeViewModel: HomeViewModel,
    categoryArticle: CategoryArticle,
    index: Int
): () -> Unit = {
    (articleModel as ArticleModel).id?.let {
        homeViewModel.sendAction(
            HomeScreenAction.DisplayCategoryArticleScreenAction(
                articleId = it,
                categoryName = categoryArticle.categoryName,
                horizontalPosition = index
            )
        )
    }
}
