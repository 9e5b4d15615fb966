/*
 * Holds nullable colour strings for an article event section. Gson fills them from same-named
 * keys, and absent keys stay null.
 */
package fr.telrobex.data.articleeventbloc.model

data class ColorPalette(
    val sectionBackgroundColor: String?,
    val headlineTitleColor: String?,
    val articleTitleColor: String?,
    val tagForegroundColor: String?,
    val buttonBackgroundColor: String?,
    val buttonForegroundColor: String?
)
