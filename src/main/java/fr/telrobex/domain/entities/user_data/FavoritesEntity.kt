/*
 * Groups favorite programs as video entities and favorite podcasts as audio entities into one
 * immutable value, each kept in its own list.
 */
package fr.telrobex.domain.entities.user_data

import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity

data class FavoritesEntity(
    val favoritePrograms: List<FavoriteVideoEntity>,
    val favoritePodcasts: List<FavoriteAudioEntity>
)
