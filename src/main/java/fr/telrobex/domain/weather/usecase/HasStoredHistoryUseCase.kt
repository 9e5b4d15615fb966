/*
 * Reports whether any search history is stored: true only when the repository's stored list is
 * non-empty.
 */
package fr.telrobex.domain.weather.usecase

import fr.telrobex.domain.weather.repository.WeatherRepository
import javax.inject.Inject

class HasStoredHistoryUseCase @Inject constructor(
    private val weatherRepository: WeatherRepository
) {
    fun execute(): Boolean {
        return weatherRepository.getStoredHistory().isNotEmpty()
    }
}
