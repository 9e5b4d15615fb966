/*
 * Converts a domain article into the home screen's article model, copying most fields as they are
 * and changing two: the content type string becomes an enum value and the optional tag becomes a
 * tag model. The mapper is injectable and holds no state, so one instance can be reused.
 */
package fr.telrobex.presentation.home.mapper

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.articles.ArticleEntity
import fr.telrobex.domain.entities.articles.ArticleTagEntity
import fr.telrobex.presentation.home.model.ArticleContentType
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.model.ArticleTagModel
import java.util.Locale
import javax.inject.Inject

class ArticleEntityModelMapper @Inject constructor() : Mapper<ArticleEntity, ArticleModel>() {
    override fun mapFrom(from: ArticleEntity) = ArticleModel(
        id = from.id,
        title = from.title,
        articleTag = mapTag(from.articleTag),
        imageUrl = from.imageUrl,
        thumbnailUrl = from.thumbnailUrl,
        articleUrl = from.articleUrl,
        contentType = mapContentType(from.contentType)
    )

    /**
     * Matching ignores case because the value is uppercased with Locale.ROOT, so "video" gives
     * VIDEO; a null, empty or unknown value falls to OTHER.
     */
    private fun mapContentType(value: String?) = when (value?.uppercase(Locale.ROOT)) {
        ARTICLE_CONTENT_LIVE -> ArticleContentType.LIVE
        ARTICLE_CONTENT_AUDIO -> ArticleContentType.AUDIO
        ARTICLE_CONTENT_VIDEO -> ArticleContentType.VIDEO
        ARTICLE_CONTENT_SLIDESHOW -> ArticleContentType.SLIDESHOW
        else -> ArticleContentType.OTHER
    }

    /**
     * A tag model is always built, even for a null tag, in which case both its label and its url
     * are null.
     */
    private fun mapTag(articleTag: ArticleTagEntity?) = ArticleTagModel(
        label = articleTag?.label,
        url = articleTag?.urlComplete
    )

    companion object {
        const val ARTICLE_CONTENT_LIVE = "LIVE"
        const val ARTICLE_CONTENT_AUDIO = "AUDIO"
        const val ARTICLE_CONTENT_VIDEO = "VIDEO"
        const val ARTICLE_CONTENT_SLIDESHOW = "SLIDESHOW"
    }
}
