/*
 * Combines program replays, which are always present, with editorialized replays, which may be
 * null.
 */
package fr.telrobex.domain.entities.video

data class ReplaysEntity(
    val programReplaysEntity: ProgramReplaysEntity,
    val editorializedReplaysEntity: EditorializedReplaysListEntity?,
    )
