/*
 * Immutable value pairing a type string with a UrlsModel of URLs.
 */
package fr.telrobex.presentation.model.video

data class VideoUniverseImageModel (
    val type: String,
    val urls: UrlsModel
)
