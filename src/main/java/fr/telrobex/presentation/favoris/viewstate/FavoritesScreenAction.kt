/*
 * Defines the closed set of events the favorites screen can send, each carrying only the id or
 * count it needs; video items are keyed by an Int program id, audio items by a String podcast id.
 */
package fr.telrobex.presentation.favoris.viewstate

sealed class FavoritesScreenAction {
    class VideoItemClick(val programId: Int) : FavoritesScreenAction()
    /**
     * Label and factory id may be null, unlike the bare program id that CancelRemoveVideo carries
     * to undo this removal.
     */
    class VideoItemRemove(val programId: Int, val programLabel: String?, val factoryId: String?) :
        FavoritesScreenAction()

    class CancelRemoveVideo(val programId: Int) : FavoritesScreenAction()
    class AudioItemClick(val podcastId: String) : FavoritesScreenAction()
    class AudioItemRemove(val podcastId: String) : FavoritesScreenAction()
    class CancelRemoveAudio(val podcastId: String) : FavoritesScreenAction()
    class TrackDisplayFavoritesScreenAction(val itemCount: Int) : FavoritesScreenAction()
    object DisplayFavoritesScreenAction : FavoritesScreenAction()
    object ShowMoreClick : FavoritesScreenAction()
}
