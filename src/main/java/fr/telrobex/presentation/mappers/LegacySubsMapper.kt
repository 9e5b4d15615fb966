/*
 * Returns the legacy subscription list held by the entity directly, with no filtering or
 * transformation.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity

import javax.inject.Inject

class LegacySubsMapper @Inject constructor() : Mapper<LegacySubsEntity, List<String>>() {
    override fun mapFrom(from: LegacySubsEntity): List<String> = from.legacySubs
}
