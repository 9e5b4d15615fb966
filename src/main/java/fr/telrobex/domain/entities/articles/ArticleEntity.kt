/*
 * Holds one article: title and tag are required, while id, URLs and content type may be null.
 */
package fr.telrobex.domain.entities.articles

data class ArticleEntity(
    val id: Long?,
    val title: String,
    val articleTag: ArticleTagEntity,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val articleUrl: String?,
    val contentType: String?
)
