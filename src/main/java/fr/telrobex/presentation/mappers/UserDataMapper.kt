/*
 * Converts a full user data entity into the preferences model by pairing the principal territory
 * string with a list of the other territories.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.FullUserDataEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.presentation.model.MyPreferencesModel
import javax.inject.Inject

class UserDataMapper @Inject constructor() : Mapper<FullUserDataEntity, MyPreferencesModel>() {

    override fun mapFrom(from: FullUserDataEntity): MyPreferencesModel {
        return MyPreferencesModel(
            from.principalTerritoryEntity.principalTerritory,
            mapOthers(from.otherTerritoriesEntity)
        )
    }

    private fun mapOthers(from: OtherTerritoriesEntity?): List<String> {
        val list = mutableListOf<String>()
        // A null entity or a null territory list leaves the list empty, so the model never
        // receives null for the other territories.
        from?.otherTerritories?.map {
            list.add(it)
        }
        return list
    }
}
