/*
 * Converts a fetched RadioUniverse into the domain RadioUniverseEntity, turning each non-null
 * audio item into an AudioDataEntity, defaulting a missing tag to an empty string and parsing the
 * order text into an Int.
 */
package fr.telrobex.data.radio.mapper

import fr.telrobex.data.data_entities.radio.RadioUniverse
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.radio.AudioDataEntity
import fr.telrobex.domain.entities.radio.RadioUniverseEntity

import javax.inject.Inject

open class RadioUniverseMapper @Inject constructor(
) : Mapper<RadioUniverse, RadioUniverseEntity>() {

    override fun mapFrom(from: RadioUniverse): RadioUniverseEntity {
        // A null data list yields an empty entity list, and mapNotNull drops null items, so the
        // output can be shorter than the input.
        return RadioUniverseEntity(from.data?.mapNotNull {
            it?.let { audioData ->
                AudioDataEntity(
                        id = audioData.id,
                        title = audioData.title,
                        subtitle = audioData.subtitle,
                        imageUrl = audioData.imageUrl,
                        thematique = audioData.metadata.thematique,
                        tag = audioData.metadata.tag ?: "",
                        order = mapOrder(audioData.metadata.ordre)
                )
            }
        } ?: emptyList())
    }

    /**
     * Parse failures give null instead of an exception: "3" becomes 3, while "abc" or null becomes
     * null.
     */
    private fun mapOrder(order: String?): Int? {
        return try {
            order?.toInt()
        } catch (e: Exception) {
            null
        }
    }
}
