/*
 * Groups six onboarding entities into one read-only value so they travel together as a single
 * object. It holds no logic of its own.
 */
package fr.telrobex.domain.entities.user_data

import fr.telrobex.domain.entities.onboarding_data.AddedOthersOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.AddedPrincipalOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.DisabledNotifsOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.LegacyNotificationsEntity
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersEntity

/**
 * Every field is a non-null val, so a caller must supply all six. Equality and hashing compare all
 * six, and copy() can replace individual ones.
 */
data class OnBoardingNotificationsScreenEntity(
    val onBoardingOthersEntity: OnBoardingOthersEntity,
    val disabledNotifsOnBoardingEntity: DisabledNotifsOnBoardingEntity,
    val legacySubsEntity: LegacySubsEntity,
    val legacyNotificationsEntity: LegacyNotificationsEntity,
    val addedOthersOnBoardingEntity: AddedOthersOnBoardingEntity,
    val addedPrincipalOnBoardingEntity: AddedPrincipalOnBoardingEntity,
) {
}
