/*
 * Combines one podcast's details with its replay list, and neither part may be null.
 */
package fr.telrobex.presentation.model.radio

data class PodcastModel(
    val podcastDetails: PodcastDetailsModel,
    val podcastReplaysListModel: PodcastReplaysListModel
)
