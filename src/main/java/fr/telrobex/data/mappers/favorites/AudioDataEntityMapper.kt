/*
 * Copies a stored favorite audio record into the domain favorite audio entity, field for field,
 * with no field changed or defaulted.
 */
package fr.telrobex.data.mappers.favorites

import fr.telrobex.data.data_entities.FavoriteAudioData
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioDataEntityMapper @Inject constructor() :
    Mapper<FavoriteAudioData, FavoriteAudioEntity>() {

    /**
     * Id, title, image and description pass through as they are.
     */
    override fun mapFrom(from: FavoriteAudioData): FavoriteAudioEntity =
        FavoriteAudioEntity(
            id = from.id,
            title = from.title,
            image = from.image,
            description = from.description
        )
}
