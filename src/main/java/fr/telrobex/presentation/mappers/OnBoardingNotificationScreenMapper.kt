/*
 * Flattens an onboarding-notifications entity, where each value sits inside its own wrapper
 * entity, into one screen data object for the presentation layer.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.OnBoardingNotificationsScreenEntity
import fr.telrobex.presentation.model.presentation.OnBoardingNotificationScreenData
import javax.inject.Inject

class OnBoardingNotificationScreenMapper @Inject constructor() :
    Mapper<OnBoardingNotificationsScreenEntity, OnBoardingNotificationScreenData>() {
    override fun mapFrom(from: OnBoardingNotificationsScreenEntity): OnBoardingNotificationScreenData {
        // The arguments are positional, so they must follow the constructor order of
        // OnBoardingNotificationScreenData. If two neighbouring parameters share a type,
        // reordering them here or there would swap values with no compile error.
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
