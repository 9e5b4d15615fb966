/*
 * Implements GetEventArticleUseCase by passing the tag to CategoryArticlesRepository as the
 * category, and it always uses CachePolicy.Refresh.
 */
package fr.telrobex.domain.articles.usecase.eventarticlebloc

import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.articles.ArticleEntity
import javax.inject.Inject

class GetEventArticleUseCaseImpl @Inject constructor(
    private val categoryArticlesRepository: CategoryArticlesRepository
): GetEventArticleUseCase {

    override suspend fun getArticles(
        currentTerritory: String,
        tag: String
    ): Result<List<ArticleEntity>> =
        categoryArticlesRepository.getArticlesByCategory(
            territory = if (currentTerritory == PORTAL_TERRITORY) "" else currentTerritory,
            category = tag,
            cachePolicy = CachePolicy.Refresh
        )

    companion object{
        const val PORTAL_TERRITORY = "portail"
    }

}
