/*
 * Contract with two independent streams, Long progress values and String podcast ids, each fed by
 * its own method.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable

interface IPodcastPlayerStateEvent {
    val podcastPlayerProgressState: Observable<Long>
    val podcastPlayerChangeState: Observable<String>
    fun onPodcastPlayerProgress(progress: Long)
    fun onPodcastPlayerChange(podcastId : String)
}
