/*
 * Treats a feature as on unless its exclusions hold the "all" marker or the current territory.
 */
package fr.telrobex.domain.featureflipping.usecase

import javax.inject.Inject

class IsFeatureEnableUseCaseImpl @Inject constructor() : IsFeatureEnableUseCase {

    companion object {
        private const val EXCLUDE_ALL = "all"
    }

    /**
     * Matching is exact and case-sensitive, and an empty exclusion list always enables the
     * feature.
     */
    override fun invoke(exclusions: List<String>, currentTerritory: String) =
            !exclusions.contains(EXCLUDE_ALL) && !exclusions.contains(currentTerritory)
}
