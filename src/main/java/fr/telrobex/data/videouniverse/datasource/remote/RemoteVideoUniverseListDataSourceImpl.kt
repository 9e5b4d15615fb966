/*
 * Passes the territory unchanged to the Retrofit API and returns its Result as is, with no mapping
 * or error handling of its own.
 */
package fr.telrobex.data.videouniverse.datasource.remote

import fr.telrobex.data.data_entities.video.VideoUniverse
import fr.telrobex.data.videouniverse.api.VideoUniverseListApi
import fr.telrobex.domain.commons.Result
import javax.inject.Inject

class RemoteVideoUniverseListDataSourceImpl @Inject constructor(
    private val videoUniverseListApi: VideoUniverseListApi
) : RemoteVideoUniverseListDataSource {
    override suspend fun getVideoUniverse(territory: String): Result<List<VideoUniverse>> {
        return videoUniverseListApi.getVideoUniverse(territory)
    }
}
