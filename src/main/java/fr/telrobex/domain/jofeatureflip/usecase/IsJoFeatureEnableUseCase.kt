/*
 * Answers whether a named feature is enabled for a given territory, called like a function.
 */
package fr.telrobex.domain.jofeatureflip.usecase

interface IsJoFeatureEnableUseCase {

  operator fun invoke(
    featureName: String,
    currentTerritory: String
  ): Boolean
}
