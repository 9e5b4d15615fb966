/*
 * Decides whether a feature is on, given its exclusion list and the current territory.
 */
package fr.telrobex.domain.featureflipping.usecase

interface IsFeatureEnableUseCase {

    operator fun invoke(exclusions: List<String>, currentTerritory: String): Boolean

}
