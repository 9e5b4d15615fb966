/*
 * Holds an article's URL and title as a plain value pair.
 */
package fr.telrobex.presentation.model

data class ArticleContent(
    val url: String,
    val title: String
)
