/*
 * Copies a stored favorite video record into the domain favorite video entity, field for field,
 * the counterpart of VideoEntityDataMapper.
 */
package fr.telrobex.data.mappers.favorites

import fr.telrobex.data.data_entities.FavoriteVideoData
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoDataEntityMapper @Inject constructor() :
    Mapper<FavoriteVideoData, FavoriteVideoEntity>() {

    /**
     * The nine fields pass through with no conversion, so a field added to both classes is not
     * copied unless listed here.
     */
    override fun mapFrom(from: FavoriteVideoData): FavoriteVideoEntity =
        FavoriteVideoEntity(
            id = from.id,
            title = from.title,
            type = from.type,
            imageUrl = from.imageUrl,
            category = from.category,
            programLabel = from.programLabel,
            description = from.description,
            programPath = from.programPath,
            idFactory = from.idFactory
        )
}
