/*
 * Fetches the program grid for a territory from the data source and, when that succeeds, turns the
 * payload into domain program entities through the mapper. A failure passes straight through,
 * keeping only its message. The repository adds no caching or retry, so each call makes a fresh
 * data source request.
 */
package fr.telrobex.data.programgrid.repository

import fr.telrobex.data.programgrid.datasource.ProgramGridDataSource
import fr.telrobex.data.programgrid.mapper.ProgramGridMapper
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.direct_tv.ProgramEntity
import fr.telrobex.domain.programgrid.repository.ProgramGridRepository

import javax.inject.Inject

class ProgramGridRepositoryImpl @Inject constructor(
    private val programGridDataSource: ProgramGridDataSource,
    private val programGridMapper: ProgramGridMapper
) : ProgramGridRepository {
    override suspend fun getProgramGrid(territory: String): Result<List<ProgramEntity>> {
        return when (val remoteRequest = programGridDataSource.getProgramGrid(territory)) {
            is Success -> {
                // Mapping runs only on success, so the mapper never sees a failed response.
                Success(
                    value = programGridMapper.mapFrom(
                        from = remoteRequest.value
                    )
                )
            }
            is Failure ->
                Failure(message = remoteRequest.message)
        }
    }
}
