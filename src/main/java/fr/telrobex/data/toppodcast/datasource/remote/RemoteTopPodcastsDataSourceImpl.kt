package fr.telrobex.data.toppodcast.datasource.remote

import fr.telrobex.data.data_entities.radio.AudioData
import fr.telrobex.data.toppodcast.api.TopPodcastApi
import fr.telrobex.domain.commons.Result
import javax.inject.Inject

/**
 * Passes the territory straight to the Retrofit API and returns its Result unchanged, with no
 * mapping, caching or error handling of its own.
 */
class RemoteTopPodcastsDataSourceImpl @Inject constructor(private val topPodcastsApi: TopPodcastApi) :
    RemoteTopPodcastsDataSource {
    override suspend fun getTopPodcasts(territory: String): Result<List<AudioData>> =
        topPodcastsApi.getTopPodcast(territory)
}
