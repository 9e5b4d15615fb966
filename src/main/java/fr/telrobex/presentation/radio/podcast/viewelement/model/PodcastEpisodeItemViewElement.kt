/*
 * Row types of the episode section: a title row, replay rows holding one episode's data and
 * playback status, and a show-more row carrying the cutoff index and the played and paused ids.
 */
package fr.telrobex.presentation.radio.podcast.viewelement.model

sealed class PodcastEpisodeItemViewElement {

    data class ShowMoreViewElement(
        val index: Int,
        val podcastPlayedId: String?,
        val podcastPausedId: String?
    ) : PodcastEpisodeItemViewElement()

    data class PodcastReplayViewElement(
        val id: String?,
        val title: String?,
        val subTitle: String?,
        val description: String?,
        val publicationDate: String?,
        val duration: Int?,
        val imageUrl: String?,
        val link: String,
        var audioControlStatus: AudioControlStatus = AudioControlStatus.StopStatus,
        val index: Int
    ) : PodcastEpisodeItemViewElement()

    object TitleViewElement : PodcastEpisodeItemViewElement()
}
