/*
 * Groups an optional program header with optional plain and editorialized replay data, each of
 * which may be null.
 */
package fr.telrobex.presentation.model.video

import fr.telrobex.presentation.tv.model.ProgramHeader

data class ProgramReplaysModel(
    val programHeader: ProgramHeader?,
    val replays: NonEditorializedReplaysModel?,
    val editorializedReplays: List<EditorializedReplayModel>?
)
