/*
 * Combines a podcast's details and its replay list into one PodcastModel, returning null unless
 * both parts are present. Details are copied field by field, and each replay entry is converted on
 * its own, with the entity's link becoming the model's audioUrl.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.radio.PodcastDetailsEntity
import fr.telrobex.domain.entities.radio.PodcastEntity
import fr.telrobex.domain.entities.radio.PodcastReplayEntity
import fr.telrobex.domain.entities.radio.PodcastReplayListEntity
import fr.telrobex.outremer.model.radio.PodcastDetailsModel
import fr.telrobex.outremer.model.radio.PodcastModel
import fr.telrobex.outremer.model.radio.PodcastReplayModel
import fr.telrobex.outremer.model.radio.PodcastReplaysListModel
import javax.inject.Inject

class PodcastEntityModelMapper @Inject constructor() : Mapper<PodcastEntity, PodcastModel?>() {
    override fun mapFrom(from: PodcastEntity): PodcastModel? {
        val podcastDetails = from.podcastDetails
        val podcastReplays = from.podcastReplayList

        // A podcast missing either its details or its replays yields null rather than a partial
        // model, so callers must handle a null result.
        return when {
            podcastDetails != null && podcastReplays != null -> {
                PodcastModel(
                    mapPodcastDetails(podcastDetails),
                    mapPodcastReplays(podcastReplays)
                )
            }
            else -> {
                null
            }
        }
    }

    private fun mapPodcastDetails(podcastDetailsEntity: PodcastDetailsEntity) =
        PodcastDetailsModel(
            id = podcastDetailsEntity.id,
            title = podcastDetailsEntity.title,
            description = podcastDetailsEntity.description,
            imageUrl = podcastDetailsEntity.imageUrl
        )

    /**
     * A null podcasts list stays null, and a null entry inside the list stays a null entry. The
     * output therefore keeps the input's size and positions; for example, [a, null, b] maps to [A,
     * null, B].
     */
    private fun mapPodcastReplays(podcastReplayListEntity: PodcastReplayListEntity): PodcastReplaysListModel =
        PodcastReplaysListModel(
            podcasts = podcastReplayListEntity.podcasts?.map { podcastReplayEntity: PodcastReplayEntity? ->
                podcastReplayEntity?.let {
                    PodcastReplayModel(
                        id = it.id,
                        title = it.title,
                        subtitle = it.subtitle,
                        description = it.description,
                        publicationDate = it.publicationDate,
                        duration = it.duration,
                        imageUrl = it.imageUrl,
                        audioUrl = it.link
                    )
                }
            }
        )
}
