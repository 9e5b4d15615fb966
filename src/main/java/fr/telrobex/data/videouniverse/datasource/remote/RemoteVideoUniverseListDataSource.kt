/*
 * Fetches the raw video universe list for a territory from the network.
 */
package fr.telrobex.data.videouniverse.datasource.remote

import fr.telrobex.data.data_entities.video.VideoUniverse
import fr.telrobex.domain.commons.Result

interface RemoteVideoUniverseListDataSource {
    suspend fun getVideoUniverse(territory: String): Result<List<VideoUniverse>>
}
