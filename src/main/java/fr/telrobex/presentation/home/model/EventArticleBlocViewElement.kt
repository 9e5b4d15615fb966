/*
 * Holds one event article bloc's tag, title, color palette, tracking data and its list of
 * articles.
 */
package fr.telrobex.presentation.home.model

import fr.telrobex.domain.eventarticlebloc.model.TrackingModel

data class EventArticleBlocViewElement(
    val tag: String,
    val title: String,
    val colorPalette: ArticleBlocColorPalette,
    val tracking: TrackingModel,
    val articleList: List<ArticleModel>
)
