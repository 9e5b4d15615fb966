/*
 * Resolves the territory to a program path through JtPathRepository, then fetches that program's
 * replays. The path lookup has to run first, because the replay request is keyed by the path it
 * returns.
 */
package fr.telrobex.domain.jt.usecase

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.video.ProgramReplaysEntity
import fr.telrobex.domain.jt.repository.JtPathRepository
import fr.telrobex.domain.jt.repository.ProgramReplaysRepository
import javax.inject.Inject

class JTUseCase @Inject constructor(
    private val programReplaysRepository: ProgramReplaysRepository,
    private val jtPathRepository: JtPathRepository,
) {
    suspend fun getJTOfTerritory(currentTerritory: String): Result<ProgramReplaysEntity> {
        // With a non-null path, the repository's Result is returned as is, including any failure
        // it carries.
        jtPathRepository.getJtPathByTerritory(currentTerritory)?.let { programPath ->
            return programReplaysRepository.getProgramReplays(programPath)
        }
        // This is reached only when the territory has no path, and in that case no replay request
        // is made.
        return Failure("programPath is null")
    }
}
