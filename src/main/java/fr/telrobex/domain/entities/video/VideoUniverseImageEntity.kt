/*
 * Pairs an image type string with its set of URLs.
 */
package fr.telrobex.domain.entities.video

data class VideoUniverseImageEntity(
    val type: String,
    val urls: UrlsEntity
)
