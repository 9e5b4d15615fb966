/*
 * Pairs a URL string with a region string as one immutable value.
 */
package fr.telrobex.presentation.home.model

data class TagUrlModel(
    val url: String,
    val region: String,
)
