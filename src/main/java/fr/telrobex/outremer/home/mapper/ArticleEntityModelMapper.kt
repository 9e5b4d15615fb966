/*
 * Converts an article entity into the home-screen article model. The id, title and URLs are copied
 * unchanged, while the tag and the content type are normalised by two private helpers.
 */
package fr.telrobex.outremer.home.mapper

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.articles.ArticleEntity
import fr.telrobex.domain.entities.articles.ArticleTagEntity
import fr.telrobex.outremer.home.model.ArticleContentType
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.model.ArticleTagModel

import java.util.Locale

import javax.inject.Inject

class ArticleEntityModelMapper @Inject constructor() : Mapper<ArticleEntity, ArticleModel>() {

    override fun mapFrom(from: ArticleEntity): ArticleModel {
        return ArticleModel(
            id = from.id,
            title = from.title,
            articleTag = mapTag(from.articleTag),
            imageUrl = from.imageUrl,
            thumbnailUrl = from.thumbnailUrl,
            articleUrl = from.articleUrl,
            contentType = mapContentType(from.contentType)
        )
    }

    /**
     * Upper-casing with the root locale makes the match case-insensitive and independent of device
     * language, so "video" and "Video" both give VIDEO. A null type or any value outside the four
     * constants, such as "PODCAST", falls to OTHER.
     */
    private fun mapContentType(type: String?) = when (type?.toUpperCase(Locale.ROOT)) {
        ARTICLE_CONTENT_VIDEO -> ArticleContentType.VIDEO
        ARTICLE_CONTENT_AUDIO -> ArticleContentType.AUDIO
        ARTICLE_CONTENT_LIVE -> ArticleContentType.LIVE
        ARTICLE_CONTENT_SLIDESHOW -> ArticleContentType.SLIDESHOW
        else -> ArticleContentType.OTHER
    }

    /**
     * A tag model is always built, even when the entity has no tag; in that case both label and
     * urlComplete are null.
     */
    private fun mapTag(tag: ArticleTagEntity?) = ArticleTagModel(
        label = tag?.label,
        urlComplete = tag?.urlComplete
    )

    companion object {
        const val ARTICLE_CONTENT_VIDEO = "VIDEO"
        const val ARTICLE_CONTENT_AUDIO = "AUDIO"
        const val ARTICLE_CONTENT_LIVE = "LIVE"
        const val ARTICLE_CONTENT_SLIDESHOW = "SLIDESHOW"
    }
}
