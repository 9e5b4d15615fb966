/*
 * Pairs a tag label with a URL; either one may be null.
 */
package fr.telrobex.domain.entities.articles

data class ArticleTagEntity(val label: String?, val urlComplete: String?)
