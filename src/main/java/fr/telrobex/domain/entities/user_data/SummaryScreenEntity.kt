/*
 * Pairs an onboarding "others" value with an onboarding notifications value in one data class, so
 * both travel together and compare field by field.
 */
package fr.telrobex.domain.entities.user_data

import fr.telrobex.domain.entities.onboarding_data.OnBoardingNotificationsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersEntity

data class SummaryScreenEntity(
    val onBoardingOthersEntity: OnBoardingOthersEntity,
    val onBoardingNotificationsEntity: OnBoardingNotificationsEntity
)
