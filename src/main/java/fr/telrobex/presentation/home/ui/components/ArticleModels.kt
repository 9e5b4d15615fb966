package fr.telrobex.presentation.home.ui.components

import fr.telrobex.presentation.home.model.ArticleModel

/**
 * Articles for the default content of ArticlesSlider, used only when a caller gives no content of
 * its own. The app ships none: every caller passes its articles.
 */
enum class ArticleModels(val articleModel: ArticleModel)
