/*
 * Checks the fixed flag key FEATURE_NAME for the current territory through
 * IsJoFeatureEnableUseCase.
 */
package fr.telrobex.domain.jofeatureflip.usecase

import javax.inject.Inject

class JoArticlesFeatureFlipUseCaseImpl @Inject constructor(
    private val isFeatureEnableUseCase: IsJoFeatureEnableUseCase
) : JoArticlesFeatureFlipUseCase {

    override fun isEnable(
        currentTerritory: String
    ): Boolean = isFeatureEnableUseCase(FEATURE_NAME, currentTerritory)

    companion object {
        // This key is passed to FeatureExclusionRepository.retrieve, so renaming it changes which
        // flag is read.
        private const val FEATURE_NAME = "show_home_jo_articles"
    }
}
