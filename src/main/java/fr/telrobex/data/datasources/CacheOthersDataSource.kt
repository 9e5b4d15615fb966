/*
 * Stores the list of other territories under a dedicated key using the shared cache base. When
 * nothing is stored, readers get an entity holding an empty list rather than null.
 */
package fr.telrobex.data.datasources

import com.google.gson.Gson
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheOthersDataSource @Inject constructor(
    keyValueProvider: KeyValueProvider,
    gson: Gson
) : CacheDataSource<OtherTerritoriesEntity>(keyValueProvider, gson) {

    override fun deserialize(jsonString: String?): OtherTerritoriesEntity =
        jsonString?.let { gson.fromJson(it, OtherTerritoriesEntity::class.java) }
            ?: OtherTerritoriesEntity(listOf())

    override fun getStorageKey(): String = "other_territories"
}
