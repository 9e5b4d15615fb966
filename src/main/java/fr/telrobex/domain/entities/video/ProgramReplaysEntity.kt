/*
 * Pairs a list of video items with a cursor; only type may be null.
 */
package fr.telrobex.domain.entities.video

data class ProgramReplaysEntity(
    val cursor: CursorEntity,
    val type: String?,
    val items: List<VideoItemEntity>
)
