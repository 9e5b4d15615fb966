/*
 * Unwraps a PrincipalTerritoryEntity into its principalTerritory string, which becomes the
 * Mapper's output unchanged.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import javax.inject.Inject

class PrincipalMapper @Inject constructor() : Mapper<PrincipalTerritoryEntity, String>() {
    override fun mapFrom(from: PrincipalTerritoryEntity): String = from.principalTerritory
}
