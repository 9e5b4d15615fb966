/*
 * Holds the label and link of an article's tag, either of which may be null.
 */
package fr.telrobex.presentation.home.model

data class ArticleTagModel(
    val label: String?,
    val url: String?
)
