/*
 * Holds a replay list that may itself be null and may also contain null entries.
 */
package fr.telrobex.presentation.model.radio

data class PodcastReplaysListModel(
    val podcasts: List<PodcastReplayModel?>?
)
