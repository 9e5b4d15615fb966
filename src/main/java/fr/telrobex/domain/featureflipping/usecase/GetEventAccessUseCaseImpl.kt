/*
 * Turns remote event entries into access models for one territory. It keeps only the entries whose
 * exclusions pass `IsFeatureEnableUseCase` for that territory, and drops the exclusions from the
 * models it returns.
 */
package fr.telrobex.domain.featureflipping.usecase

import fr.telrobex.domain.featureflipping.model.EventAccessModel
import fr.telrobex.domain.featureflipping.model.EventAccessWithExclusionModel
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository

import javax.inject.Inject

class GetEventAccessUseCaseImpl @Inject constructor(
        private val eventAccessRepository: RemoteEventRepository<EventAccessWithExclusionModel>,
        private val isFeatureEnableUseCase: IsFeatureEnableUseCase
) : GetRemoteEventUseCase<EventAccessModel> {

    override fun invoke(currentTerritory: String): List<EventAccessModel> {
        return eventAccessRepository.retrieve().mapNotNull {
            // Example: exclusions ["FR"] with territory "FR" drops the entry, while territory "BE"
            // keeps it.
            if (isFeatureEnableUseCase.invoke(it.exclusions, currentTerritory))
                // The returned model does not carry the exclusions list.
                EventAccessModel(tag = it.tag, title = it.title, colorPalette = it.colorPalette, tracking = it.tracking)
            else null
        }
    }
}
