/*
 * Turns a podcast replay list into a domain replay list entity with one entry per episode, kept in
 * the same order.
 */
package fr.telrobex.data.mappers

import fr.telrobex.data.data_entities.radio.replays.PodcastReplayList
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.radio.PodcastReplayEntity
import fr.telrobex.domain.entities.radio.PodcastReplayListEntity
import javax.inject.Inject

class PodcastReplaysMapper @Inject constructor() :
    Mapper<PodcastReplayList, PodcastReplayListEntity>() {

    override fun mapFrom(from: PodcastReplayList) = PodcastReplayListEntity(from.data?.episodes?.map {
        // Episodes with no file or no file link become null entries rather than being dropped, so
        // positions match the source; a null data or episodes list gives a null list.
        if (it.file != null && it.file?.link != null) {
            PodcastReplayEntity(
                it.id,
                it.title,
                it.subtitle,
                it.description,
                it.publicationDate,
                it.file?.duration?.toInt(),
                it.imageUrl,
                it.file?.link as String
            )
        } else null
    }
    )
}
