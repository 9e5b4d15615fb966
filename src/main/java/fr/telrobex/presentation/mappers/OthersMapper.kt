/*
 * Unwraps an other-territories entity into its list of territory strings, returning the entity's
 * own list reference.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import javax.inject.Inject

class OthersMapper @Inject constructor() : Mapper<OtherTerritoriesEntity, List<String>>() {
    override fun mapFrom(from: OtherTerritoriesEntity): List<String> {
        return from.otherTerritories
    }
}
