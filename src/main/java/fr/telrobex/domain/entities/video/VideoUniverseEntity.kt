/*
 * Groups video items under one labelled category with its position and count.
 */
package fr.telrobex.domain.entities.video

data class VideoUniverseEntity(
    val id: Int,
    val label: String,
    val items: List<VideoItemEntity>,
    val categoryCount: Int,
    val categoryIndex: Int

)
