package fr.telrobex.domain.radio.usecase

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.radio.RadioUniverseEntity
import fr.telrobex.domain.radio.repository.RadioUniverseRepository
import javax.inject.Inject

class RadioUniverseUseCase @Inject constructor(private val radioUniverseRepository: RadioUniverseRepository) {

    /**
     * Forwards the territory unchanged. Unlike the top podcasts use case, no cache
     * policy is chosen here.
     */
    suspend fun getRadioUniverse(territory: String): Result<RadioUniverseEntity> = radioUniverseRepository.getRadioUniverse(territory)
}
