/*
 * Declares the remote source that fetches a territory's headline articles as a Result-wrapped list
 * of raw items.
 */
package fr.telrobex.data.articles.datasource.headline.remote

import fr.telrobex.data.articles.model.ArticleItem
import fr.telrobex.domain.commons.Result

interface RemoteArticlesDataSource {
    suspend fun getArticles(territory: String): Result<List<ArticleItem>>
}
