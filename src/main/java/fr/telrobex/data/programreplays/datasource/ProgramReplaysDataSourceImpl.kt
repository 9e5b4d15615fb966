/*
 * Serves program replays by passing the program path unchanged to ProgramReplaysApi.
 */
package fr.telrobex.data.programreplays.datasource

import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.data.mappers.VideoUniverseMapper
import fr.telrobex.data.programreplays.api.ProgramReplaysApi
import fr.telrobex.domain.commons.Result
import javax.inject.Inject

class ProgramReplaysDataSourceImpl @Inject constructor(
    private val programReplaysApi: ProgramReplaysApi,
    private val videoUniverseMapper: VideoUniverseMapper
) : ProgramReplaysDataSource {

    /**
     * The size and platform query parameters keep the interface defaults, so the request asks for
     * JT_SIZE (5) items with platform apps.
     */
    override suspend fun getProgramReplays(safeProgramPath: String): Result<Replays> =
        programReplaysApi.getProgramReplays(safeProgramPath)
}
