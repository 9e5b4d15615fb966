/*
 * Fulfils the category articles contract by delegating straight to the injected ArticlesApi and
 * returning its Result unchanged, with no mapping or caching.
 */
package fr.telrobex.data.articles.datasource.category.remote

import fr.telrobex.data.articles.api.ArticlesApi
import fr.telrobex.data.articles.model.ArticleItem
import fr.telrobex.domain.commons.Result
import javax.inject.Inject

class RemoteCategoryArticlesDataSourceImpl @Inject constructor(
    private val articlesApi: ArticlesApi
) : RemoteCategoryArticlesDataSource {

    override suspend fun getArticlesByCategory(territory: String, category: String): Result<List<ArticleItem>> {
        // Arguments reach the API as category then territory, the reverse of this method's own
        // parameter order.
        return articlesApi.getArticlesByCategory(category, territory)
    }
}
