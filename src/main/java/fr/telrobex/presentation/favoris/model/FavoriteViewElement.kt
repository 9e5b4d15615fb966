/*
 * Models the closed set of entries a favorites view can show: a title, plus audio and video
 * sections that each have a header, an empty placeholder, item rows and a remove-confirmation
 * entry, so a `when` over the types can cover every case.
 */
package fr.telrobex.presentation.favoris.model

sealed class FavoriteViewElement {
    object HeaderAudio : FavoriteViewElement()
    object EmptyAudio : FavoriteViewElement()
    class AudioElement(
        val podcastId: String,
        val itemText: String?,
        val itemCategory: String?,
        val description: String?
    ) :
        FavoriteViewElement()
    class AudioRemoveConfirmation(val podcastId: String) : FavoriteViewElement()

    object Title : FavoriteViewElement()
    object HeaderVideo : FavoriteViewElement()
    object EmptyVideo : FavoriteViewElement()
    class VideoElement(
        val programId: Int,
        val itemCategory: String?,
        val type: String,
        val programLabel: String?,
        val description: String?,
        val programPath: String?,
        val factoryId: String?
    ) :
        FavoriteViewElement()
    /**
     * Identifies the item by its Int program id, while the audio confirmation uses a String
     * podcast id.
     */
    class VideoRemoveConfirmation(val programId: Int) : FavoriteViewElement()
}
