/*
 * Unwraps an OtherTerritoriesEntity into its otherTerritories list, returned as the Mapper output
 * with no filtering or reordering.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import javax.inject.Inject

class OthersMapper @Inject constructor() : Mapper<OtherTerritoriesEntity, List<String>>() {
    override fun mapFrom(from: OtherTerritoriesEntity): List<String> = from.otherTerritories
}
