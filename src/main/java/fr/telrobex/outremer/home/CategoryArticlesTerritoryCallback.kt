/*
 * Turns a delivered territory string into a category article fetch. It hands the stored category,
 * stream and refresh flag to the view model's getCategoryArticles along with that territory.
 */
package fr.telrobex.outremer.home

import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.HomeViewState

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

/**
 * Functional class to fetch category articles when territory is retrieved
 */
class CategoryArticlesTerritoryCallback(
    private val category: CategoryArticle,
    private val model: HomeViewModel,
    private val categoryArticleListViewElementStream: MutableStateFlow<HomeViewState<List<ArticleModel>>>,
    private val isRefresh: Boolean
) : (String) -> Unit {
    override fun invoke(currentTerritory: String) {
        Timber.d("currentUseCase complete => $category")
        // The stream is passed through as given, so results go to whichever category stream this
        // callback was built with.
        model.getCategoryArticles(
            category,
            currentTerritory,
            categoryArticleListViewElementStream,
            isRefresh
        )
    }
}
