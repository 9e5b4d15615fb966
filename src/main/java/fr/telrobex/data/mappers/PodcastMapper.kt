/*
 * Converts a podcast into a domain details entity, copying id, title, description and image URL;
 * if data is null, all four fields are null.
 */
package fr.telrobex.data.mappers

import fr.telrobex.data.data_entities.radio.Podcast
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.radio.PodcastDetailsEntity
import javax.inject.Inject

class PodcastMapper @Inject constructor() :
    Mapper<Podcast, PodcastDetailsEntity>() {

    override fun mapFrom(from: Podcast) = PodcastDetailsEntity(
        from.data?.id,
        from.data?.title,
        from.data?.description,
        from.data?.imageUrl
    )
}
