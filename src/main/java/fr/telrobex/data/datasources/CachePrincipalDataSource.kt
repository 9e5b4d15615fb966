/*
 * Stores the principal territory under a dedicated key using the shared cache base. When nothing
 * is stored, readers get a territory built from an empty string rather than null.
 */
package fr.telrobex.data.datasources

import com.google.gson.Gson
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CachePrincipalDataSource @Inject constructor(
    keyValueProvider: KeyValueProvider,
    gson: Gson
) : CacheDataSource<PrincipalTerritoryEntity>(keyValueProvider, gson) {

    override fun deserialize(jsonString: String?): PrincipalTerritoryEntity =
        jsonString?.let { gson.fromJson(it, PrincipalTerritoryEntity::class.java) }
            ?: PrincipalTerritoryEntity("")

    override fun getStorageKey(): String = "principal_territory"
}
