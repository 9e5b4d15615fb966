/*
 * Holds the "others" list plus its added and disabled subsets.
 */
package fr.telrobex.domain.entities.onboarding_data

data class OnBoardingOthersScreenDataEntity(
    val others: List<String>,
    val addedOthers: List<String>,
    val disabledOthers: List<String>,
)
