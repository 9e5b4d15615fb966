/*
 * Fetches a podcast's details and its list of replays from two network data sources. Both are
 * driven by the same GetPodcastDetailsInputEntity. Each response is converted into its own domain
 * entity through mapWithMapper with a dedicated mapper. Both methods return RxJava Singles, so
 * each call yields one mapped result.
 */
package fr.telrobex.data.repositories

import fr.telrobex.data.datasources.network.GetPodcastDetailsDataSource
import fr.telrobex.data.datasources.network.GetPodcastReplaysDataSource
import fr.telrobex.data.mappers.PodcastMapper
import fr.telrobex.data.mappers.PodcastReplaysMapper
import fr.telrobex.domain.entities.radio.GetPodcastDetailsInputEntity
import fr.telrobex.domain.entities.radio.PodcastDetailsEntity
import fr.telrobex.domain.entities.radio.PodcastReplayListEntity
import fr.telrobex.domain.repository.GetPodcastRepository
import fr.telrobex.domain.utils.mapWithMapper
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetPodcastRepositoryImpl @Inject constructor(
    private val podcastDetailsDataSource: GetPodcastDetailsDataSource,
    private val getPodcastReplaysDataSource: GetPodcastReplaysDataSource,
    private val podcastMapper: PodcastMapper,
    private val podcastReplaysMapper: PodcastReplaysMapper
) : GetPodcastRepository {
    override fun getPodcastDetails(entity: GetPodcastDetailsInputEntity): Single<PodcastDetailsEntity> {
        return podcastDetailsDataSource.fetch(entity).mapWithMapper(podcastMapper)
    }

    /**
     * Takes the same input entity as getPodcastDetails, so one input can load both the details and
     * the replays of a podcast.
     */
    override fun getPodcastList(entity: GetPodcastDetailsInputEntity): Single<PodcastReplayListEntity> {
        return getPodcastReplaysDataSource.fetch(entity).mapWithMapper(podcastReplaysMapper)
    }
}
