package fr.telrobex.data.programreplays.datasource

import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.domain.commons.Result

/**
 * Returns replays for an already checked program path.
 */
interface ProgramReplaysDataSource {

    /**
     * @param safeProgramPath Path of the program
     * @return show details
     */
    suspend fun getProgramReplays(safeProgramPath: String): Result<Replays>
}
