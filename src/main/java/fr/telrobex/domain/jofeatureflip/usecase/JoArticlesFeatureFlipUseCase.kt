/*
 * Reports whether the articles feature flag is enabled for a territory.
 */
package fr.telrobex.domain.jofeatureflip.usecase

interface JoArticlesFeatureFlipUseCase {

    fun isEnable(
        currentTerritory: String
    ): Boolean
}
