/*
 * Suspending contract that loads the radio universe for one territory, wrapped in Result.
 */
package fr.telrobex.domain.radio.repository

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.radio.RadioUniverseEntity

interface RadioUniverseRepository {
    suspend fun getRadioUniverse(territory: String): Result<RadioUniverseEntity>
}
