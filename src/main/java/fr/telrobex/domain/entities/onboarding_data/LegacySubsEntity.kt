/*
 * Carries a string list; duplicates are kept, because a List does not remove them.
 */
package fr.telrobex.domain.entities.onboarding_data

data class LegacySubsEntity(val legacySubs : List<String>)
