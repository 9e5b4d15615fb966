/*
 * Builds the favourites view state from a FavoritesEntity plus the ids the user has marked for
 * removal. If the entity has neither programs nor podcasts, the result is EmptyFavorites.
 * Otherwise the result is one flat list: a title, a video header, the video rows, an audio header,
 * then the audio rows. An empty section becomes a single placeholder row, and each marked id
 * replaces its row with a removal confirmation in the same position.
 */
package fr.telrobex.presentation.favoris.mapper

import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.entities.user_data.FavoritesEntity
import fr.telrobex.presentation.favoris.model.FavoriteViewElement
import fr.telrobex.presentation.favoris.viewstate.FavoritesViewState
import javax.inject.Inject

class FavoritesMapper @Inject constructor() {

    companion object {
        const val CATEGORY_PODCAST = "Podcast"
    }

    fun mapFrom(
        from: FavoritesEntity,
        removedVideoList: List<Int>,
        removedAudioList: List<String>,
    ): FavoritesViewState {
        return if (from.favoritePrograms.isEmpty() && from.favoritePodcasts.isEmpty()) {
            FavoritesViewState.EmptyFavorites
        } else {
            // Example: no programs and podcasts a and b with a marked gives Title, HeaderVideo,
            // EmptyVideo, HeaderAudio, AudioRemoveConfirmation(a), AudioElement(b).
            FavoritesViewState.FavoritesElements(
                listOf(FavoriteViewElement.Title) +
                        listOf(FavoriteViewElement.HeaderVideo) +
                        generateFavoritesVideo(
                            from.favoritePrograms,
                            removedVideoList
                        ) +
                        listOf(FavoriteViewElement.HeaderAudio) +
                        generateFavoritesAudio(
                            from.favoritePodcasts,
                            removedAudioList
                        )
            )
        }
    }

    private fun generateFavoritesAudio(
        favoriteAudioEntityList: List<FavoriteAudioEntity>,
        removedAudioList: List<String>,
    ): List<FavoriteViewElement> {
        if (favoriteAudioEntityList.isEmpty()) {
            return listOf(FavoriteViewElement.EmptyAudio)
        }

        return favoriteAudioEntityList.map {
            // A linear search of the removed list for each item; a match swaps the row for a
            // confirmation that carries only the id.
            if (removedAudioList.contains(it.id)) {
                FavoriteViewElement.AudioRemoveConfirmation(it.id)
            } else {
                FavoriteViewElement.AudioElement(
                    it.id,
                    it.title,
                    CATEGORY_PODCAST,
                    it.description
                )
            }
        }
    }

    private fun generateFavoritesVideo(
        favoriteVideoEntityList: List<FavoriteVideoEntity>,
        removedVideoList: List<Int>,
    ): List<FavoriteViewElement> {
        if (favoriteVideoEntityList.isEmpty()) {
            return listOf(FavoriteViewElement.EmptyVideo)
        }
        return favoriteVideoEntityList.map {
            // Video ids are Int while audio ids are String, so the two removed lists cannot be
            // swapped.
            if (removedVideoList.contains(it.id)) {
                FavoriteViewElement.VideoRemoveConfirmation(
                    it.id
                )
            } else {
                FavoriteViewElement.VideoElement(
                    it.id,
                    it.category,
                    it.type,
                    it.programLabel,
                    it.description,
                    it.programPath,
                    it.idFactory
                )
            }
        }
    }
}
