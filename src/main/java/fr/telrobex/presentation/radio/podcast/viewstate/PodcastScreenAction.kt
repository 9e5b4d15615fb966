/*
 * Lists every action the podcast screen can receive as a sealed hierarchy, so an exhaustive when
 * over it covers each case.
 */
package fr.telrobex.presentation.radio.podcast.viewstate

import fr.telrobex.presentation.radio.podcast.viewelement.model.PodcastEpisodeItemViewElement

sealed class PodcastScreenAction {
    data class DisplayPodcastScreenAction(val podcastId: String?) : PodcastScreenAction()
    data class ShowMorePodcastAction(
        val index: Int,
        val podcastPlayedId: String?,
        val podcastPausedId: String?
    ) : PodcastScreenAction()

    data class PlayStopPodcastAction(val podcastReplayViewElement: PodcastEpisodeItemViewElement.PodcastReplayViewElement) : PodcastScreenAction()
    /**
     * These objects carry no payload, and every use refers to the same single instance.
     */
    object ExpandOrCollapseDescription : PodcastScreenAction()
    object AddOrDeleteFavorite : PodcastScreenAction()
    /**
     * A plain class rather than a data class, so two instances with equal progress are not equal
     * under ==.
     */
    class ProgressTimePodcastAction(val progress: Float) : PodcastScreenAction()
    data class UpdatePodcastElapsedTimeAction(val progress: Long) : PodcastScreenAction()
}
