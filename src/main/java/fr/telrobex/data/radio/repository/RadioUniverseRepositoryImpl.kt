/*
 * Implements the domain radio universe repository by asking the data source for raw data and, on
 * success, running it through RadioUniverseMapper; failures pass through with only their message
 * kept.
 */
package fr.telrobex.data.radio.repository

import fr.telrobex.data.radio.datasource.RadioUniverseDataSource
import fr.telrobex.data.radio.mapper.RadioUniverseMapper
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.radio.RadioUniverseEntity
import fr.telrobex.domain.radio.repository.RadioUniverseRepository

import javax.inject.Inject

class RadioUniverseRepositoryImpl @Inject constructor(
        private val radioUniverseDataSourceImpl: RadioUniverseDataSource,
        private val radioUniverseMapper: RadioUniverseMapper
) : RadioUniverseRepository {
    override suspend fun getRadioUniverse(territory: String): Result<RadioUniverseEntity> {
        return when (val result = radioUniverseDataSourceImpl.getRadioUniverse(territory)) {
            is Success -> {
                return Success(radioUniverseMapper.mapFrom(result.value))
            }
            is Failure -> {
                // A new Failure is built so the result type becomes RadioUniverseEntity; only the
                // message is carried over.
                Failure(result.message)
            }
        }
    }
}
