/*
 * Declares the contract for fetching a radio universe for a given territory, wrapped in a Result.
 */
package fr.telrobex.data.radio.datasource

import fr.telrobex.data.data_entities.radio.RadioUniverse
import fr.telrobex.domain.commons.Result

interface RadioUniverseDataSource {
    suspend fun getRadioUniverse(territory: String): Result<RadioUniverse>
}
