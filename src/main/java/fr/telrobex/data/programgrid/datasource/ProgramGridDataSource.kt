/*
 * Source contract for loading one territory's program grid as a Result.
 */
package fr.telrobex.data.programgrid.datasource

import fr.telrobex.data.programgrid.model.ProgramGridModel
import fr.telrobex.domain.commons.Result

interface ProgramGridDataSource {
    suspend fun getProgramGrid(territory: String): Result<ProgramGridModel>
}
