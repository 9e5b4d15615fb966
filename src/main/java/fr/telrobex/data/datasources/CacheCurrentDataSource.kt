/*
 * Stores the current territory under its own key using the shared cache base. When nothing is
 * stored, readers get a territory built from an empty string instead of null.
 */
package fr.telrobex.data.datasources

import com.google.gson.Gson
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheCurrentDataSource @Inject constructor(
    keyValueProvider: KeyValueProvider,
    gson: Gson
) : CacheDataSource<CurrentTerritoryEntity>(keyValueProvider, gson) {

    override fun deserialize(jsonString: String?): CurrentTerritoryEntity =
        jsonString?.let { gson.fromJson(it, CurrentTerritoryEntity::class.java) }
            ?: CurrentTerritoryEntity("")

    override fun getStorageKey(): String = "current_territory"
}
