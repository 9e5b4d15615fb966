/*
 * Fetches the raw replay list for one program path, wrapped in a Result.
 */
package fr.telrobex.data.jt.programreplays.datasource

import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.domain.commons.Result

interface ProgramReplaysDataSource {

    suspend fun getProgramReplays(safeProgramPath: String): Result<Replays>
    
}
