/*
 * Serves headline articles per territory, choosing between a local cache and a remote source
 * according to the CachePolicy. getArticles sends Refresh straight to a remote fetch and lets
 * Expires first check how old the local entry is. A successful remote fetch maps each item through
 * ArticlesMapper, saves the list locally with the policy, and returns it. A failed fetch clears
 * that territory's cache and returns the failure message. getArticleById reads only the local
 * source.
 */
package fr.telrobex.data.articles.repository.headline

import fr.telrobex.data.articles.datasource.headline.local.LocalArticlesDataSource
import fr.telrobex.data.articles.datasource.headline.remote.RemoteArticlesDataSource
import fr.telrobex.data.articles.mapper.ArticlesMapper
import fr.telrobex.domain.articles.repository.headline.ArticlesRepository
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.cache.CachePolicy.Expires
import fr.telrobex.domain.cache.CachePolicy.Refresh
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.articles.ArticleEntity

import javax.inject.Inject

class ArticlesRepositoryImpl @Inject constructor(
    private val remoteArticlesDataSource: RemoteArticlesDataSource,
    private val localArticlesDataSource: LocalArticlesDataSource,
    private val articlesMapper: ArticlesMapper
) : ArticlesRepository {

    override suspend fun getArticles(
        territory: String,
        cachePolicy: CachePolicy
    ): Result<List<ArticleEntity>> {
        return when (cachePolicy) {
            Refresh -> getRemoteArticlesAndCache(territory, cachePolicy)
            is Expires -> getExpiresArticles(territory, cachePolicy)
        }
    }

    override fun getArticleById(id: Long): ArticleEntity? =
        localArticlesDataSource.getArticleById(id)

    private suspend fun getExpiresArticles(
        territory: String,
        cachePolicy: Expires
    ): Result<List<ArticleEntity>> {
        // A null entry means nothing is cached for this territory, which leads to a remote fetch.
        val isArticlesExist = localArticlesDataSource.getAll(territory)
        return if (isArticlesExist != null) {
            // Cached articles are served until their expire delay has elapsed
            if(isArticlesExist.createdAt + cachePolicy.expireDelay > System.currentTimeMillis()) {
                Success(isArticlesExist.value)
            } else {
                // An entry counts as stale at exactly createdAt + expireDelay: createdAt 1000,
                // delay 500 and now 1500 give 1500 > 1500 as false, so a remote fetch runs.
                getRemoteArticlesAndCache(territory, cachePolicy)
            }
        } else getRemoteArticlesAndCache(territory, cachePolicy)
    }

    private suspend fun getRemoteArticlesAndCache(
        territory: String,
        cachePolicy: CachePolicy
    ): Result<List<ArticleEntity>> {
        return when (val remote = remoteArticlesDataSource.getArticles(territory)) {
            is Success -> {
                // apply returns the mapped list itself, so saving is only a side effect and the
                // same list is wrapped in Success.
                remote.value.map { item -> articlesMapper.mapFrom(item) }.apply {
                    localArticlesDataSource.save(this, territory, cachePolicy)
                }.let { Success(it) }
            }
            is Failure -> {
                // The old list is not returned as a fallback, and with the cache cleared the next
                // Expires call also goes remote.
                localArticlesDataSource.clear(territory)
                Failure(remote.message)
            }
        }
    }

}
