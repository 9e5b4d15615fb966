/*
 * Wraps a list of replays; the list and each entry may be null.
 */
package fr.telrobex.domain.entities.radio

data class PodcastReplayListEntity(
    val podcasts: List<PodcastReplayEntity?>?
)
