/*
 * Pairs a podcast's details with its replay list; either one may be null.
 */
package fr.telrobex.domain.entities.radio

data class PodcastEntity(
    val podcastDetails: PodcastDetailsEntity?, val podcastReplayList: PodcastReplayListEntity?
)
