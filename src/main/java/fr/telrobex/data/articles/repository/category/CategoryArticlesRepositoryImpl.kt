/*
 * Serves the article list for a territory and category, choosing between a local cache and a
 * remote fetch by cache policy. Remote results are mapped to ArticleEntity, saved locally and
 * returned; a remote failure clears the cached entry for that pair. Single articles are looked up
 * locally only.
 */
package fr.telrobex.data.articles.repository.category

import fr.telrobex.data.articles.datasource.category.local.LocalCategoryArticlesDataSource
import fr.telrobex.data.articles.datasource.category.remote.RemoteCategoryArticlesDataSource
import fr.telrobex.data.articles.mapper.ArticlesMapper
import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.articles.ArticleEntity
import javax.inject.Inject

/**
 * Implementation of [CategoryArticlesRepository]
 */
class CategoryArticlesRepositoryImpl @Inject constructor(
    private val remoteCategoryArticlesDataSource: RemoteCategoryArticlesDataSource,
    private val localCategoryArticlesDataSource: LocalCategoryArticlesDataSource,
    private val articlesMapper: ArticlesMapper
) : CategoryArticlesRepository {

    override suspend fun getArticlesByCategory(
        territory: String,
        category: String,
        cachePolicy: CachePolicy
    ): Result<List<ArticleEntity>> {
        return when (cachePolicy) {
            is CachePolicy.Expires ->
                getExpiresArticlesByCategory(territory, category, cachePolicy)
            // Refresh always bypasses the cache and goes to the remote source.
            CachePolicy.Refresh ->
                getRemoteArticlesByCategoryAndCache(territory, category, cachePolicy)
        }
    }

    private suspend fun getExpiresArticlesByCategory(
        territory: String,
        category: String,
        cachePolicy: CachePolicy.Expires
    ): Result<List<ArticleEntity>> {
        val localData = localCategoryArticlesDataSource.getAll(territory, category)
        localData?.let {
            // The entry is fresh while createdAt plus expireDelay lies ahead of the current time
            // in milliseconds; for example createdAt 1000 with delay 500 is served at 1400 but
            // refetched at 1600.
            if (it.createdAt + cachePolicy.expireDelay > System.currentTimeMillis()) {
                return Success(it.value)
            }
        }
        // Reached when nothing is cached or the entry has expired.
        return getRemoteArticlesByCategoryAndCache(territory, category, cachePolicy)
    }

    private suspend fun getRemoteArticlesByCategoryAndCache(
        territory: String,
        category: String,
        cachePolicy: CachePolicy
    ): Result<List<ArticleEntity>> =
        when (val result =
            remoteCategoryArticlesDataSource.getArticlesByCategory(territory, category)) {
            is Success -> {
                val articleList: List<ArticleEntity> =
                    result.value.map { articlesMapper.mapFrom(it) }
                // Saving before returning lets the next Expires call for this pair be served from
                // the cache.
                localCategoryArticlesDataSource.save(articleList, territory, category, cachePolicy)
                Success(articleList)
            }
            is Failure -> {
                // On failure the cached list for this pair is removed, so an older list is not
                // served later; only the message is passed on.
                localCategoryArticlesDataSource.clear(territory, category)
                Failure(result.message)
            }
        }

    /**
     * Reads only the local source; no remote fetch is attempted.
     */
    override fun getArticleById(id: Long): ArticleEntity? {
        return localCategoryArticlesDataSource.getArticleById(id)
    }
}
