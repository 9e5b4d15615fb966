/*
 * Returns a JoEventAccessModel built from the constants URL and TAG when the
 * show_home_jo_tag_access flag is enabled for the territory, and null otherwise.
 */
package fr.telrobex.domain.jofeatureflip.usecase

import fr.telrobex.domain.jofeatureflip.model.JoEventAccessModel
import javax.inject.Inject

class JoEventAccessUseCaseImpl @Inject constructor(
    private val isFeatureEnableUseCase: IsJoFeatureEnableUseCase
) : JoEventAccessUseCase {

    /**
     * A new model is built on each call, but all its values are constants, so every enabled call
     * returns an equal model.
     */
    override fun getEventAccess(
        currentTerritory: String
    ): JoEventAccessModel? = if (isFeatureEnableUseCase(
            FEATURE_NAME,
            currentTerritory
        )
    ) JoEventAccessModel(URL, TAG) else null

    companion object {
        private const val FEATURE_NAME = "show_home_jo_tag_access"
        /**
         * This is a relative path with no leading slash, used as the model's url.
         */
        private const val URL = "sport/jeux-olympiques/paris-2024"
        private const val TAG = "Jeux Olympiques de Paris 2024"
    }
}
