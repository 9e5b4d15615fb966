/*
 * Fetches replays for a program path from the data source. On success, the mapper converts them
 * into a domain entity; on failure, the error passes through as a new Failure.
 */
package fr.telrobex.data.jt.programreplays.repository

import fr.telrobex.data.jt.programreplays.datasource.ProgramReplaysDataSource
import fr.telrobex.data.mappers.ProgramReplaysMapper
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.video.ProgramReplaysEntity
import fr.telrobex.domain.jt.repository.ProgramReplaysRepository

import javax.inject.Inject

class ProgramReplaysRepositoryImpl @Inject constructor(
    private val programReplaysDataSource: ProgramReplaysDataSource,
    private val programReplaysMapper: ProgramReplaysMapper,
) : ProgramReplaysRepository {

    override suspend fun getProgramReplays(safeProgramPath: String): Result<ProgramReplaysEntity> {
        // The when needs no else because Success and Failure cover Result. The mapper runs only on
        // success, and only the message of a failure is carried over.
        return when (val replays = programReplaysDataSource.getProgramReplays(safeProgramPath)) {
            is Success -> Success(programReplaysMapper.mapFrom(replays.value))
            is Failure -> Failure(replays.message)
        }
    }
}
