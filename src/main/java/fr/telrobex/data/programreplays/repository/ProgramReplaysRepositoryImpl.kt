/*
 * Fetches a program's replays from the data source and, on success, converts the raw Replays into
 * a domain ProgramReplaysEntity through ProgramReplaysMapper.
 */
package fr.telrobex.data.programreplays.repository

import fr.telrobex.data.mappers.ProgramReplaysMapper
import fr.telrobex.data.programreplays.datasource.ProgramReplaysDataSource
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.video.ProgramReplaysEntity
import fr.telrobex.domain.jt.repository.ProgramReplaysRepository
import javax.inject.Inject

class ProgramReplaysRepositoryImpl @Inject constructor(
    private val programReplaysDataSource: ProgramReplaysDataSource,
    private val programReplaysMapper: ProgramReplaysMapper
) : ProgramReplaysRepository {

    /**
     * The mapper runs only on Success. A Failure is rebuilt from its message alone, which moves
     * the result type from Replays to ProgramReplaysEntity.
     */
    override suspend fun getProgramReplays(programPath: String): Result<ProgramReplaysEntity> =
        when (val result = programReplaysDataSource.getProgramReplays(programPath)) {
            is Success -> Success(programReplaysMapper.mapFrom(result.value))
            is Failure -> Failure(result.message)
        }
}
