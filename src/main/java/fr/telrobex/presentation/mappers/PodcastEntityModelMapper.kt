/*
 * Converts a radio podcast entity into its presentation model. The details and the replay list are
 * mapped separately by two private extension helpers and combined only when both exist.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.radio.PodcastDetailsEntity
import fr.telrobex.domain.entities.radio.PodcastEntity
import fr.telrobex.domain.entities.radio.PodcastReplayListEntity
import fr.telrobex.presentation.model.radio.PodcastDetailsModel
import fr.telrobex.presentation.model.radio.PodcastModel
import fr.telrobex.presentation.model.radio.PodcastReplayModel
import fr.telrobex.presentation.model.radio.PodcastReplaysListModel
import javax.inject.Inject

class PodcastEntityModelMapper @Inject constructor() : Mapper<PodcastEntity, PodcastModel?>() {

    /**
     * Returns null when either podcastDetails or podcastReplayList is null, so a podcast with
     * details but no replays yields no model at all.
     */
    override fun mapFrom(from: PodcastEntity): PodcastModel? {
        return from.podcastDetails?.let { details ->
            from.podcastReplayList?.let { replays ->
                PodcastModel(
                    details.mapPodcastDetails(),
                    replays.mapPodcastReplays()
                )
            }
        }
    }

    private fun PodcastDetailsEntity.mapPodcastDetails()  = PodcastDetailsModel(id, title, description, imageUrl)
    /**
     * A null podcasts list stays null rather than becoming empty, and each null entry maps to a
     * null element, so [r1, null] becomes [model1, null].
     */
    private fun PodcastReplayListEntity.mapPodcastReplays() = PodcastReplaysListModel(
        podcasts?.map {
            it?.run {
                PodcastReplayModel(id, title, subtitle, description, publicationDate, duration, imageUrl, link)
            }
        })
}
