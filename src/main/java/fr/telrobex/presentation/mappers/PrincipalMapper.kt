/*
 * Unwraps a principal-territory entity into the plain territory string it holds.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import javax.inject.Inject

class PrincipalMapper @Inject constructor() : Mapper<PrincipalTerritoryEntity, String>() {
    override fun mapFrom(from: PrincipalTerritoryEntity): String {
        return from.principalTerritory
    }
}
