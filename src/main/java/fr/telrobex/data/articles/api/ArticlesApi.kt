/*
 * Declares the Retrofit endpoints that fetch article lists, either all contents of a territory or
 * those of one tag category, each wrapped in a Result.
 */
package fr.telrobex.data.articles.api

import fr.telrobex.data.articles.model.ArticleItem
import fr.telrobex.domain.commons.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticlesApi {

    @GET("api/app/contents/{territory}/")
    suspend fun getArticles(@Path("territory") territory: String): Result<List<ArticleItem>>

    /**
     * The category is put into the path as given, without further URL-encoding, so callers must
     * pass it already encoded. The territory is sent as query parameter r.
     */
    @GET("/api/app/contents-by-tag/{category}/")
    suspend fun getArticlesByCategory(
        @Path(value = "category", encoded = true) category: String,
        @Query("r") territory: String
    ): Result<List<ArticleItem>>

}
