/*
 * Decides whether a feature is enabled by fetching its exclusion data from
 * FeatureExclusionRepository by name, then passing that data and the territory to the general
 * IsFeatureEnableUseCase.
 */
package fr.telrobex.domain.jofeatureflip.usecase

import fr.telrobex.domain.featureflipping.repository.FeatureExclusionRepository
import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCase
import javax.inject.Inject

class IsJoFeatureEnableUseCaseImpl @Inject constructor(
  private val featureExclusionRepository: FeatureExclusionRepository,
  private val isFeatureEnableUseCase: IsFeatureEnableUseCase
) : IsJoFeatureEnableUseCase {

  /**
   * Each call queries the repository again, since nothing is cached in this class.
   */
  override operator fun invoke(
    featureName: String,
    currentTerritory: String
  ): Boolean = isFeatureEnableUseCase(
    featureExclusionRepository.retrieve(featureName),
    currentTerritory
  )
}
