/*
 * Delegates to IsJoFeatureEnableUseCase with the fixed flag key show_jo_notification_event_new and
 * the given territory.
 */
package fr.telrobex.domain.jofeatureflip.usecase

import javax.inject.Inject

class JoNotificationEventUseCaseImpl @Inject constructor(
    private val isFeatureEnableUseCase: IsJoFeatureEnableUseCase
) : JoNotificationEventUseCase {

    override fun getJoNotificationEventFeatureFlipping(
        territory: String
    ): Boolean = isFeatureEnableUseCase(FEATURE_NAME, territory)

    companion object {
        // Changing this key changes which exclusion entry decides the result.
        private const val FEATURE_NAME = "show_jo_notification_event_new"
    }
}
