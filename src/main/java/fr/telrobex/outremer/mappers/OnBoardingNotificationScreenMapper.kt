/*
 * Unwraps the six entity holders of an OnBoardingNotificationsScreenEntity into
 * OnBoardingNotificationScreenData: onboarding others, disabled notifications, legacy
 * subscriptions, legacy notifications, added others and added principal.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.OnBoardingNotificationsScreenEntity
import fr.telrobex.outremer.model.presentation.OnBoardingNotificationScreenData
import javax.inject.Inject

class OnBoardingNotificationScreenMapper @Inject constructor() : Mapper<OnBoardingNotificationsScreenEntity, OnBoardingNotificationScreenData>() {
    override fun mapFrom(from: OnBoardingNotificationsScreenEntity): OnBoardingNotificationScreenData {
        // Arguments are positional, so their order must match the data class's constructor
        // parameters.
        return OnBoardingNotificationScreenData(
            from.onBoardingOthersEntity.onBoardingOthers,
            from.disabledNotifsOnBoardingEntity.disabledNotifs,
            from.legacySubsEntity.legacySubs,
            from.legacyNotificationsEntity.legacyNotifications,
            from.addedOthersOnBoardingEntity.addedOthers,
            from.addedPrincipalOnBoardingEntity.addedPrincipal
        )
    }
}
