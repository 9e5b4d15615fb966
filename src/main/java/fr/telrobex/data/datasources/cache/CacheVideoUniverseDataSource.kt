/*
 * Caches the video universe list under a dedicated key using the shared cache base, so subscribers
 * get the stored list replayed on subscription.
 */
package fr.telrobex.data.datasources.cache

import com.google.gson.Gson
import fr.telrobex.data.datasources.CacheDataSource
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class CacheVideoUniverseDataSource @Inject constructor(
    keyValueProvider: KeyValueProvider,
    gson: Gson
) : CacheDataSource<VideoUniverseListEntity>(keyValueProvider, gson) {

    /**
     * Gson returns null for a null string, so a missing entry falls through to an empty universe
     * list.
     */
    override fun deserialize(jsonString: String?): VideoUniverseListEntity =
        gson.fromJson(jsonString, VideoUniverseListEntity::class.java) ?: VideoUniverseListEntity(emptyList())

    override fun getStorageKey(): String = "video_universe"
}
