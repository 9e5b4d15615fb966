/*
 * Holds the six parsed colour ints a bloc uses, one for each styled element.
 */
package fr.telrobex.presentation.home.model

data class ArticleBlocColorPalette(
    val sectionBackgroundColor: Int,
    val headlineTitleColor: Int,
    val articleTitleColor: Int,
    val tagForegroundColor: Int,
    val buttonBackgroundColor: Int,
    val buttonForegroundColor: Int
)
