/*
 * Fetches the radio universe by passing the territory straight to the injected API, together with
 * a fixed second argument.
 */
package fr.telrobex.data.radio.datasource

import fr.telrobex.data.data_entities.radio.RadioUniverse
import fr.telrobex.data.radio.api.RadioUniverseApi
import fr.telrobex.domain.commons.Result

import javax.inject.Inject

class RadioUniverseDataSourceImpl @Inject constructor(
        private val radioUniverseApi: RadioUniverseApi
) : RadioUniverseDataSource {

    companion object {
        /**
         * Sent as the second argument on every API call; callers have no way to change it.
         */
        private const val IS_PUBLISHED = "non"
    }

    override suspend fun getRadioUniverse(territory: String): Result<RadioUniverse> {
        return radioUniverseApi.getRadioUniverse(territory, IS_PUBLISHED)
    }
}
