/*
 * Copies a domain favorite audio entity back into the stored favorite audio record, field for
 * field, in the reverse direction of AudioDataEntityMapper.
 */
package fr.telrobex.data.mappers.favorites

import fr.telrobex.data.data_entities.FavoriteAudioData
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioEntityDataMapper @Inject constructor() :
    Mapper<FavoriteAudioEntity, FavoriteAudioData>() {

    /**
     * All four fields pass through unchanged.
     */
    override fun mapFrom(from: FavoriteAudioEntity): FavoriteAudioData =
        FavoriteAudioData(
            id = from.id,
            title = from.title,
            image = from.image,
            description = from.description
        )
}
