/*
 * Lists the content kinds an article can have; OTHER catches any unrecognised kind.
 */
package fr.telrobex.presentation.home.model

enum class ArticleContentType {
    OTHER, AUDIO, VIDEO, LIVE, SLIDESHOW
}
