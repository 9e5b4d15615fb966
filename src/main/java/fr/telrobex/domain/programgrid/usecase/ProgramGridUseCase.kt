/*
 * Passes a territory straight to the injected grid repository and hands its Result back to the
 * caller.
 */
package fr.telrobex.domain.programgrid.usecase

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.direct_tv.ProgramEntity
import fr.telrobex.domain.programgrid.repository.ProgramGridRepository
import javax.inject.Inject

class ProgramGridUseCase @Inject constructor(
    private val programGridRepository: ProgramGridRepository
) {
    suspend fun getProgramGrid(territory: String) : Result<List<ProgramEntity>> {
        // The list is not filtered, sorted or cached here; any ordering comes from the repository.
        return programGridRepository.getProgramGrid(territory)
    }
}
