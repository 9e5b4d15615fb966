/*
 * Chooses the cache policy for headline article loads and forwards each call to
 * ArticlesRepository. getArticles uses an expiry of ARTICLES_EXPIRED_DELAY, refreshArticles forces
 * CachePolicy.Refresh, and getArticleById returns what the repository gives back, possibly null.
 */
package fr.telrobex.domain.articles.usecase.headline

import fr.telrobex.domain.articles.repository.headline.ArticlesRepository
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.articles.ArticleEntity
import javax.inject.Inject

class GetArticlesUseCase @Inject constructor(
    private val articlesRepository: ArticlesRepository
) {

    suspend fun getArticles(territory: String): Result<List<ArticleEntity>> {
        return articlesRepository.getArticles(territory, CachePolicy.Expires(ARTICLES_EXPIRED_DELAY))
    }

    fun getArticleById(id: Long): ArticleEntity? {
        return articlesRepository.getArticleById(id)
    }

    suspend fun refreshArticles(territory: String): Result<List<ArticleEntity>> {
        return articlesRepository.getArticles(territory, CachePolicy.Refresh)
    }

    companion object {
        /**
         * Evaluates to 600000 as a Long, the same value CategoryArticlesUseCase uses for its own
         * expiry.
         */
        private const val ARTICLES_EXPIRED_DELAY = 600 * 1000L
    }

}
