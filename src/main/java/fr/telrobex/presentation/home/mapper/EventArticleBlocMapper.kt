/*
 * Builds the view element for an event article bloc by combining the bloc's tag, title and
 * tracking with six colours and the mapped articles. Each colour value gets a "#" prefix and is
 * parsed into an Android colour int, so the stored value must lack the "#" (for example "FF0000"
 * becomes "#FF0000"). The articles go through the injected article mapper in order. Any
 * RuntimeException during the build, such as an unparsable colour, is logged and turns the whole
 * result into null rather than a partial element.
 */
package fr.telrobex.presentation.home.mapper

import android.graphics.Color
import fr.telrobex.domain.entities.articles.ArticleEntity
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocModel
import fr.telrobex.presentation.home.model.ArticleBlocColorPalette
import fr.telrobex.presentation.home.model.EventArticleBlocViewElement
import javax.inject.Inject
import timber.log.Timber

class EventArticleBlocMapper @Inject constructor(private val articleMapper: ArticleEntityModelMapper) {

    fun map(eventArticleBloc: EventArticleBlocModel, articleList: List<ArticleEntity>): EventArticleBlocViewElement? =
        try {
            EventArticleBlocViewElement(
                tag = eventArticleBloc.tag,
                title = eventArticleBloc.title,
                colorPalette = ArticleBlocColorPalette(
                    sectionBackgroundColor = Color.parseColor("#" + eventArticleBloc.colorPalette.sectionBackgroundColor),
                    headlineTitleColor = Color.parseColor("#" + eventArticleBloc.colorPalette.headlineTitleColor),
                    articleTitleColor = Color.parseColor("#" + eventArticleBloc.colorPalette.articleTitleColor),
                    tagForegroundColor = Color.parseColor("#" + eventArticleBloc.colorPalette.tagForegroundColor),
                    buttonBackgroundColor = Color.parseColor("#" + eventArticleBloc.colorPalette.buttonBackgroundColor),
                    buttonForegroundColor = Color.parseColor("#" + eventArticleBloc.colorPalette.buttonForegroundColor)
                ),
                tracking = eventArticleBloc.tracking,
                articleList = articleList.map(articleMapper::mapFrom)
            )
        } catch (error: RuntimeException) {
            // This is logged at debug level only, so callers see nothing but the null.
            Timber.d(error)
            null
        }
}
