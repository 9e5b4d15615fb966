/*
 * Wraps the full ordered list of video universes as one value.
 */
package fr.telrobex.domain.entities.video

data class VideoUniverseListEntity(
    val videoUniverseList: List<VideoUniverseEntity>
)
