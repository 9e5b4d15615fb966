/*
 * Passes a podcast video id to the injected API and returns its Result as is, from a suspend
 * function visible only within this module.
 */
package fr.telrobex.data.datasources.network

import fr.telrobex.data.api.PodcastVideoApi
import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.domain.commons.Result

import javax.inject.Inject

class PodcastVideoDataSource @Inject constructor(private val podcastVideoApi: PodcastVideoApi) {

    internal suspend fun getPodcastVideoById(podcastVideoId: String): Result<Item> {
        return podcastVideoApi.getPodcastVideoById(podcastVideoId)
    }
}
