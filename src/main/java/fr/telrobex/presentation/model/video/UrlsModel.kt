/*
 * Holds eight nullable string fields, so callers must null-check each one before using it.
 */
package fr.telrobex.presentation.model.video

data class UrlsModel(
    val w150: String?,
    val w265: String?,
    val w300: String?,
    val w400: String?,
    val w450: String?,
    val w800: String?,
    val w1024: String?,
    val w2500: String?
)
