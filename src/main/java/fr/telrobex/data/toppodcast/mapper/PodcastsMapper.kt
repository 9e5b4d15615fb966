/*
 * Converts API audio items into domain AudioDataEntity objects. It copies id, title, subtitle and
 * image URL, and takes thematique, tag and order from each item's metadata. A null input list
 * yields an empty list, and the input order is kept.
 */
package fr.telrobex.data.toppodcast.mapper

import fr.telrobex.data.data_entities.radio.AudioData
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.radio.AudioDataEntity
import javax.inject.Inject

open class PodcastsMapper @Inject constructor() : Mapper<List<AudioData?>?, List<AudioDataEntity>>() {
    override fun mapFrom(from: List<AudioData?>?): List<AudioDataEntity> {
        return if (from != null) {
            ArrayList<AudioDataEntity>().apply {
                from.forEach { audioData ->
                    // null items are skipped
                    if (audioData != null) {
                        val audioDataEntity = AudioDataEntity(
                            id = audioData.id,
                            title = audioData.title,
                            subtitle = audioData.subtitle,
                            imageUrl = audioData.imageUrl,
                            thematique = audioData.metadata.thematique,
                            tag = audioData.metadata.tag ?: "",
                            order = mapOrder(audioData.metadata.ordre)
                        )
                        add(audioDataEntity)
                    }
                }
            }
        } else {
            listOf()
        }
    }

    /**
     * Parses the metadata order string, so "12" gives 12, and null or non-numeric text such as
     * "abc" or "3a" gives null instead of throwing.
     */
    private fun mapOrder(order:String?): Int? {
        return try {
            order?.toInt()
        } catch (e: Exception) {
            null
        }
    }
}
