/*
 * Delegates to ProgramGridApi, passing the territory straight through and returning its Result,
 * success or failure, unchanged, with no caching or retry.
 */
package fr.telrobex.data.programgrid.datasource

import fr.telrobex.data.programgrid.api.ProgramGridApi
import fr.telrobex.data.programgrid.model.ProgramGridModel
import fr.telrobex.domain.commons.Result

import javax.inject.Inject

class ProgramGridDataSourceImpl @Inject constructor(
    private val programGridApi: ProgramGridApi
) : ProgramGridDataSource {

    override suspend fun getProgramGrid(territory: String): Result<ProgramGridModel> = programGridApi
        .getProgramGrid(territory)
}
