/*
 * Builds the rows of an episode section from a replay list model: a title row, replay rows for the
 * non-null episodes among the first index entries, and a show-more row when entries remain past
 * that cutoff.
 */
package fr.telrobex.presentation.radio.podcast.viewelement.factory

import fr.telrobex.presentation.model.radio.PodcastReplayModel
import fr.telrobex.presentation.model.radio.PodcastReplaysListModel
import fr.telrobex.presentation.radio.podcast.viewelement.model.AudioControlStatus
import fr.telrobex.presentation.radio.podcast.viewelement.model.PodcastEpisodeItemViewElement
import fr.telrobex.presentation.radio.podcast.viewelement.model.PodcastEpisodeItemViewElement.PodcastReplayViewElement

class PodcastEpisodeItemFactory {

    fun generateViewElementList(
        model: PodcastReplaysListModel,
        index: Int,
        podcastPlayedId: String?,
        podcastPausedId: String?
    ): List<PodcastEpisodeItemViewElement> {
        val list = mutableListOf<PodcastEpisodeItemViewElement>()
        // A null list or an index of zero or less returns an empty list.
        model.podcasts?.let { podcasts ->
            if (index > 0) {
                // take keeps nulls, so 5 entries with one null among the first 3 and index 3 give
                // 2 replay rows.
                val partialPodcasts = podcasts.take(index)
                val viewElementList =
                    partialPodcasts.generateViewElement(podcastPlayedId, podcastPausedId, index)
                if (viewElementList.isNotEmpty()) {
                    list.add(PodcastEpisodeItemViewElement.TitleViewElement)
                    list.addAll(viewElementList)
                    // The size counts nulls too: 5 entries with index 3 add the show-more row,
                    // while exactly 3 entries do not.
                    if (podcasts.size > index) {
                        list.add(PodcastEpisodeItemViewElement.ShowMoreViewElement(index, podcastPlayedId, podcastPausedId))
                    }
                }
            }
        }
        return list
    }

    /**
     * Every row gets the cutoff count as its index, not its own position.
     */
    private fun List<PodcastReplayModel?>.generateViewElement(
        podcastPlayedId: String?,
        podcastPlayingId: String?,
        index: Int
    ): List<PodcastReplayViewElement> =
        filterNotNull().map { model ->
            PodcastReplayViewElement(
                model.id,
                model.title,
                model.subtitle,
                model.description,
                model.publicationDate,
                model.duration,
                model.imageUrl,
                model.link,
                audioControlStatus = when (model.id) {
                    // The played id is tested first, so an id equal to both ids shows PlayStatus.
                    podcastPlayedId -> AudioControlStatus.PlayStatus
                    podcastPlayingId -> AudioControlStatus.PauseStatus
                    else -> AudioControlStatus.StopStatus
                },
                index = index
            )
        }

}
