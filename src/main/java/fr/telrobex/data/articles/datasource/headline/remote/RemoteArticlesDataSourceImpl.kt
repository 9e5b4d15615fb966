/*
 * Fulfils the headline contract by forwarding the territory to the injected ArticlesApi and
 * returning its Result unchanged, with no mapping, retry or caching.
 */
package fr.telrobex.data.articles.datasource.headline.remote

import fr.telrobex.data.articles.api.ArticlesApi
import fr.telrobex.data.articles.model.ArticleItem
import fr.telrobex.domain.commons.Result
import javax.inject.Inject

class RemoteArticlesDataSourceImpl @Inject constructor(
    private val articlesApi: ArticlesApi
) : RemoteArticlesDataSource {
    override suspend fun getArticles(territory: String): Result<List<ArticleItem>> {
        return articlesApi.getArticles(territory)
    }
}
