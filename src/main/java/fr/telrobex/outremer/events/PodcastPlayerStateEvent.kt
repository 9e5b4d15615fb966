/*
 * Carries two independent podcast streams, each backed by its own PublishSubject. Progress Long
 * values come from onPodcastPlayerProgress, and podcast id strings come from
 * onPodcastPlayerChange. The two share no state, so their relative order depends only on the order
 * in which callers make their calls.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PodcastPlayerStateEvent @Inject constructor() : IPodcastPlayerStateEvent {

    /**
     * Neither subject replays, so a subscriber that joins mid-playback sees only the progress
     * pushed after it subscribes.
     */
    private val onPodcastPlayerStateProgressSubject: PublishSubject<Long> = PublishSubject.create()
    private val onPodcastPlayerChangeSubject: PublishSubject<String> = PublishSubject.create()

    override fun onPodcastPlayerProgress(progress: Long) {

        onPodcastPlayerStateProgressSubject.onNext(progress)

    }

    override val podcastPlayerProgressState: Observable<Long>
        get() {

            return onPodcastPlayerStateProgressSubject
        }

    override fun onPodcastPlayerChange(podcastId : String)  {

        onPodcastPlayerChangeSubject.onNext(podcastId)

    }

    override val podcastPlayerChangeState: Observable<String>
        get() {

            return onPodcastPlayerChangeSubject

        }

}
