/*
 * Forwards the program path to the API and returns its Result as it is. Because only the path is
 * passed, the size and platform query values always keep the API's defaults.
 */
package fr.telrobex.data.jt.programreplays.datasource

import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.data.jt.programreplays.api.ProgramReplaysApi
import fr.telrobex.domain.commons.Result

import javax.inject.Inject

class ProgramReplaysDataSourceImpl @Inject constructor(
    private val programReplaysApi: ProgramReplaysApi
) : ProgramReplaysDataSource {

    override suspend fun getProgramReplays(safeProgramPath: String): Result<Replays> {
        return programReplaysApi.getProgramReplays(safeProgramPath)
    }

}
