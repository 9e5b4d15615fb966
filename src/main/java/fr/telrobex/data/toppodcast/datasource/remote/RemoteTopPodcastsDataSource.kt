package fr.telrobex.data.toppodcast.datasource.remote

import fr.telrobex.data.data_entities.radio.AudioData
import fr.telrobex.domain.commons.Result

/**
 * Contract for fetching raw top podcasts for one territory as a Result.
 */
interface RemoteTopPodcastsDataSource {
    suspend fun getTopPodcasts(territory: String): Result<List<AudioData>>
}
