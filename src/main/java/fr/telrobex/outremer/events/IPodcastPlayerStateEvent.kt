/*
 * Contract with two independent streams: Long podcast progress values, and String podcast ids that
 * announce a player change.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable

interface IPodcastPlayerStateEvent {
    fun onPodcastPlayerProgress(progress : Long)

    val podcastPlayerProgressState: Observable<Long>

    fun onPodcastPlayerChange(podcastId : String)

    val podcastPlayerChangeState: Observable<String>
}
