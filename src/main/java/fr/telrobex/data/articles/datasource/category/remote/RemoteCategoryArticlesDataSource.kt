/*
 * Declares the remote source that fetches one territory's articles in a given category, returned
 * as a Result-wrapped list of raw items.
 */
package fr.telrobex.data.articles.datasource.category.remote

import fr.telrobex.data.articles.model.ArticleItem
import fr.telrobex.domain.commons.Result

interface RemoteCategoryArticlesDataSource {
    suspend fun getArticlesByCategory(territory: String, category: String): Result<List<ArticleItem>>
}
