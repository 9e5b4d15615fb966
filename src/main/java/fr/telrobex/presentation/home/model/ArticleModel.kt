/*
 * Article data shown on the home screen, where only the title and the content type are non-null.
 */
package fr.telrobex.presentation.home.model

data class ArticleModel(
    val id: Long?,
    val title: String,
    val articleTag: ArticleTagModel?,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val articleUrl: String?,
    val contentType: ArticleContentType
)
