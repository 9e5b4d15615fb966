/*
 * Contract for fetching one territory's program grid as a list, wrapped in a Result.
 */
package fr.telrobex.domain.programgrid.repository

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.direct_tv.ProgramEntity

interface ProgramGridRepository {
    suspend fun getProgramGrid(territory: String): Result<List<ProgramEntity>>
}
