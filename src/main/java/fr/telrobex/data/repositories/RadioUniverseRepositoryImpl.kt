/*
 * Exposes podcast details and podcast replay lists as RxJava Singles by fetching each from its own
 * network data source and converting the result with a matching mapper through mapWithMapper.
 */
package fr.telrobex.data.repositories

import fr.telrobex.data.datasources.network.GetPodcastDetailsDataSource
import fr.telrobex.data.datasources.network.GetPodcastReplaysDataSource
import fr.telrobex.data.mappers.PodcastMapper
import fr.telrobex.data.mappers.PodcastReplaysMapper
import fr.telrobex.domain.entities.radio.GetPodcastDetailsInputEntity
import fr.telrobex.domain.entities.radio.PodcastDetailsEntity
import fr.telrobex.domain.entities.radio.PodcastReplayListEntity
import fr.telrobex.domain.repository.RadioUniverseRepository
import fr.telrobex.domain.utils.mapWithMapper
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RadioUniverseRepositoryImpl @Inject constructor(
    private val podcastDetailsDataSource: GetPodcastDetailsDataSource,
    private val getPodcastReplaysDataSource: GetPodcastReplaysDataSource,
    private val podcastMapper: PodcastMapper,
    private val podcastReplaysMapper: PodcastReplaysMapper,
) : RadioUniverseRepository {
    /**
     * Passes the input entity unchanged to the details data source and maps its emission with
     * podcastMapper.
     */
    override fun getPodcastDetails(entity: GetPodcastDetailsInputEntity): Single<PodcastDetailsEntity> =
        podcastDetailsDataSource.fetch(entity).mapWithMapper(podcastMapper)

    /**
     * Takes the same input type as the details call, but goes through the replay data source and
     * podcastReplaysMapper.
     */
    override fun getPodcastList(entity: GetPodcastDetailsInputEntity): Single<PodcastReplayListEntity> =
        getPodcastReplaysDataSource.fetch(entity).mapWithMapper(podcastReplaysMapper)

}
