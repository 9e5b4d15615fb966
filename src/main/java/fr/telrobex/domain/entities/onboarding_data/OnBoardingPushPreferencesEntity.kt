/*
 * Holds push tag names, split into active and disabled lists.
 */
package fr.telrobex.domain.entities.onboarding_data

data class OnBoardingPushPreferencesEntity(
    val activeTags: List<String>,
    val disabledTags: List<String>,
)
