/*
 * Turns a list of TV program entities into display models, stamps every model with the same
 * territory given by the caller, and removes repeated models.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.entities.direct_tv.ProgramEntity
import fr.telrobex.presentation.model.direct_tv.ProgramModel
import javax.inject.Inject

class ProgramEntityMapper @Inject constructor() {
    /**
     * Takes territory as a second argument and is called directly, not through a Mapper; an empty
     * programList returns an empty list.
     */
    fun mapItems(programList: List<ProgramEntity>, territory: String): List<ProgramModel> {
        // ProgramModel's equals decides which models count as duplicates. Kotlin's toSet keeps
        // insertion order, so the first copy survives, e.g. [A, B, A] becomes [A, B].
        return programList.map { program ->
            ProgramModel(
                program.programID,
                program.title,
                program.programTitle,
                program.description,
                program.category,
                program.broadcastBeginDate,
                program.broadcastEndDate,
                program.duration,
                program.image16_9,
                program.image_carre,
                program.si_id,
                program.programPath,
                program.nbEpisodes,
                territory
            )
        }.toSet().toList() // drops duplicate programs, keeping order
    }
}
