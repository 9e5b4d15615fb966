/*
 * Carries podcast player updates on two separate PublishSubjects: onPodcastPlayerProgress feeds
 * podcastPlayerProgressState with Long progress values, and onPodcastPlayerChange feeds
 * podcastPlayerChangeState with podcast ids, each reaching only current subscribers.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PodcastPlayerStateEvent @Inject constructor() : IPodcastPlayerStateEvent {

    /**
     * Independent of the change subject, so a subscriber that needs both kinds of update must
     * subscribe to both observables.
     */
    private val onPodcastPlayerStateProgressSubject = PublishSubject.create<Long>()
    private val onPodcastPlayerChangeSubject = PublishSubject.create<String>()

    override val podcastPlayerProgressState: Observable<Long>
        get() = onPodcastPlayerStateProgressSubject

    override val podcastPlayerChangeState: Observable<String>
        get() = onPodcastPlayerChangeSubject

    override fun onPodcastPlayerProgress(progress: Long) {
        onPodcastPlayerStateProgressSubject.onNext(progress)
    }

    override fun onPodcastPlayerChange(podcastId: String) {
        onPodcastPlayerChangeSubject.onNext(podcastId)
    }
}
