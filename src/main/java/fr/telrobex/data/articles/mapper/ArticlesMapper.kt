/*
 * Turns raw API article items into domain ArticleEntity objects, copying id, title, URLs and type
 * and reducing the taxonomy list to a single tag.
 */
package fr.telrobex.data.articles.mapper

import fr.telrobex.data.articles.model.ArticleItem
import fr.telrobex.data.articles.model.Taxonomy
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.articles.ArticleEntity
import fr.telrobex.domain.entities.articles.ArticleTagEntity
import javax.inject.Inject

open class ArticlesMapper @Inject constructor() : Mapper<ArticleItem, ArticleEntity>() {

    override fun mapFrom(from: ArticleItem) =
        ArticleEntity(
            id = from.id,
            title = from.title,
            articleTag = from.taxonomies.mapTag(),
            imageUrl = from.mediaCall?.formats?.mobile,
            thumbnailUrl = from.mediaCall?.formats?.thumbnail,
            articleUrl = from.canonicalUrl,
            contentType = from.type
        )

    /**
     * Picks the first taxonomy whose type is exactly "Tag"; a null list, null items or no match
     * still yield an ArticleTagEntity, just with a null label and URL.
     */
    private fun List<Taxonomy?>?.mapTag(): ArticleTagEntity =
        this?.firstOrNull { it?.type == TAXONOMY_TYPE_TAG }
            .let { ArticleTagEntity(it?.label, it?.urlComplete) }

    companion object {
        private const val TAXONOMY_TYPE_TAG = "Tag"
    }
}
