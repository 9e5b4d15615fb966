/*
 * Loads the replays for a program path in a suspending call, wrapping success or failure in
 * Result.
 */
package fr.telrobex.domain.jt.repository

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.video.ProgramReplaysEntity

interface ProgramReplaysRepository {
    suspend fun getProgramReplays(safeProgramPath: String): Result<ProgramReplaysEntity>
}
