/*
 * Maps a list of audio entities to audio item models, one for one and in the same order. Most
 * fields are copied directly, every bloc is set to "la-selection", and tags are shortened.
 */
package fr.telrobex.outremer.home.mapper

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.radio.AudioDataEntity
import fr.telrobex.outremer.model.radio.AudioItemModel

import javax.inject.Inject

class AudioItemUniverseMapper @Inject constructor() :
    Mapper<List<AudioDataEntity>, List<AudioItemModel>>() {

    override fun mapFrom(from: List<AudioDataEntity>): List<AudioItemModel> {
        // An empty input gives an empty output.
        return from.map {
            AudioItemModel(
                id = it.id,
                bloc = "la-selection",
                title = it.title,
                subtitle = it.subtitle,
                imageUrl = it.imageUrl,
                tag = mapTag(it.tag),
                order = it.order
            )
        }
    }

    // Tags are cut to at most 16 characters; an empty tag maps to null
    private fun mapTag(tag: String) =
        if (tag.isNotEmpty()) tag.substring(0, minOf(16, tag.length)) else null
}
