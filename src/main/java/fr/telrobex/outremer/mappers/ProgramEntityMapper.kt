/*
 * Converts live-TV ProgramEntity objects into ProgramModel objects, one per entry and in the same
 * order, and an empty list yields an empty list. The thirteen arguments are positional, so they
 * must stay in the order of ProgramModel's constructor.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.entities.direct_tv.ProgramEntity
import fr.telrobex.outremer.model.direct_tv.ProgramModel
import javax.inject.Inject

class ProgramEntityMapper @Inject constructor() {
    fun mapItems(programList: List<ProgramEntity>) = programList.map { from ->
        ProgramModel(
            from.programID,
            from.title,
            from.programTitle,
            from.description,
            from.category,
            from.broadcastBeginDate,
            from.broadcastEndDate,
            from.duration,
            from.image16_9,
            from.image_carre,
            from.si_id,
            from.programPath,
            from.nbEpisodes
        )
    }
}
