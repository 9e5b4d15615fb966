/*
 * Answers whether the notification-event feature flag is enabled for a territory.
 */
package fr.telrobex.domain.jofeatureflip.usecase

interface JoNotificationEventUseCase {
    fun getJoNotificationEventFeatureFlipping(
        territory: String
    ): Boolean
}
