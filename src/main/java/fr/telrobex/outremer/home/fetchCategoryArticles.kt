package fr.telrobex.outremer.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.utils.tryEmitWhenChanged
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnFailure
import fr.telrobex.outremer.home.viewstate.OnSuccess

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

/**
 * Fetch category article list and sent it to its stream
 *
 * @param currentTerritory : currentTerritory identifier name
 * @param isRefresh : flag mentioning if user requested refresh
 * @param model : Object to inject
 * @param category : category whose articles are fetched
 * @param categoryArticleListViewElementStream : stream object to push category articles when got
 */
suspend fun fetchCategoryArticles(
    currentTerritory: String,
    isRefresh: Boolean,
    model: HomeViewModel,
    category: CategoryArticle,
    categoryArticleListViewElementStream: MutableStateFlow<HomeViewState<List<ArticleModel>>>
) {
    // The portal territory is requested with an empty territory
    val territory = if (currentTerritory == "portail") "" else currentTerritory
    // The territory and the category name both go to the use case. For the portal, the same
    // category name is sent with an empty territory.
    val categoryName = category.categoryName
    val either = if (!isRefresh) {
        model.categoryArticlesUseCase.getArticles(territory, categoryName)
    } else {
        model.categoryArticlesUseCase.refreshArticles(territory, categoryName)
    }

    when (either) {
        is Success -> {
            with(either.value) {
                // This reuses the plain article mapper, so category items have the same
                // ArticleModel type as the home article list.
                val categoryArticleModelList = this.map { model.articleMapper.mapFrom(it) }
                tryEmitWhenChanged(categoryArticleListViewElementStream, OnSuccess(categoryArticleModelList))
                Timber.d("Category Article List $currentTerritory in category $category => $categoryArticleModelList")
            }
        }
        is Failure -> {
            Timber.e("Category Article Home Failed because : ${either.message}")
            // The failure goes only to this category's stream. Streams of other categories keep
            // whatever state they had.
            tryEmitWhenChanged(categoryArticleListViewElementStream, OnFailure())
        }
    }
}
