/*
 * Maps a list of audio entities one to one, keeping their order, into audio item models. Every
 * item gets the same fixed second argument and a shortened tag.
 */
package fr.telrobex.presentation.home.mapper

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.radio.AudioDataEntity
import fr.telrobex.presentation.model.radio.AudioItemModel
import javax.inject.Inject
import kotlin.math.min

class AudioItemUniverseMapper @Inject constructor() :
    Mapper<List<AudioDataEntity>, List<AudioItemModel>>() {

    override fun mapFrom(from: List<AudioDataEntity>): List<AudioItemModel> =
        from.map {
            // The arguments are positional, so reordering them could silently swap fields of the
            // same type, such as title and subtitle.
            AudioItemModel(
                it.id,
                "la-selection",
                it.title,
                it.subtitle,
                it.imageUrl,
                mapTag(it.tag),
                it.order,
            )
        }

    // Empty tags become null; others are cut to at most 16 characters.
    private fun mapTag(value: String) = value.takeIf { it.isNotEmpty() }?.substring(0, min(16, value.length))
}
