/*
 * Wraps CategoryArticlesRepository so callers pick an expiring load or a forced refresh without
 * building a CachePolicy themselves. Both loads pass territory and category through unchanged, and
 * getArticleById delegates straight to the repository.
 */
package fr.telrobex.domain.articles.usecase.category

import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.articles.ArticleEntity
import javax.inject.Inject

class CategoryArticlesUseCase @Inject constructor(
    private val categoryArticlesRepository: CategoryArticlesRepository
) {

    suspend fun getArticles(territory: String, category: String): Result<List<ArticleEntity>> {
        return categoryArticlesRepository.getArticlesByCategory(
            territory,
            category,
            CachePolicy.Expires(CATEGORY_ARTICLE_EXPIRED_DELAY)
        )
    }

    /**
     * Makes the same repository call as getArticles, but with CachePolicy.Refresh in place of the
     * expiry policy.
     */
    suspend fun refreshArticles(territory: String, category: String): Result<List<ArticleEntity>> {
        return categoryArticlesRepository.getArticlesByCategory(
            territory,
            category,
            CachePolicy.Refresh
        )
    }

    companion object {
        /**
         * 600 * 1000L evaluates to 600000, and the L suffix makes the product a Long.
         */
        private const val CATEGORY_ARTICLE_EXPIRED_DELAY = 600 * 1000L
    }

    /**
     * Null when the article is not in the local store.
     */
    fun getArticleById(id: Long): ArticleEntity? {
        return categoryArticlesRepository.getArticleById(id)
    }
}
