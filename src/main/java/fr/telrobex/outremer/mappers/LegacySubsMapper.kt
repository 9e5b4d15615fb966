/*
 * Unwraps a LegacySubsEntity into its legacySubs list of strings, with no filtering or reordering.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity
import javax.inject.Inject

class LegacySubsMapper @Inject constructor() : Mapper<LegacySubsEntity, List<String>>() {
    override fun mapFrom(from: LegacySubsEntity): List<String> = from.legacySubs
}
