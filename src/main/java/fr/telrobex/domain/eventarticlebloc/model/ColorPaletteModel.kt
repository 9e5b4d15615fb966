/*
 * Holds nullable color strings for a bloc's section background, headline, article title, tag and
 * button; any of them may be absent.
 */
package fr.telrobex.domain.eventarticlebloc.model

data class ColorPaletteModel(
    val sectionBackgroundColor: String?,
    val headlineTitleColor: String?,
    val articleTitleColor: String?,
    val tagForegroundColor: String?,
    val buttonBackgroundColor: String?,
    val buttonForegroundColor: String?
)
