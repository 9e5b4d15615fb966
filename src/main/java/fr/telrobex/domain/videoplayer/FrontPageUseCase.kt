/*
 * Gets the video universe from the repository and emits only the first entry of its list. The
 * injected transformer goes to the ObservableUseCase base class, and the Unit input is ignored.
 */
package fr.telrobex.domain.videoplayer

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.video.VideoUniverseEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.VideoUniverseRepository

import io.reactivex.Observable

import javax.inject.Inject

class FrontPageUseCase @Inject constructor(
    transformer: ObservableTransformer<VideoUniverseEntity>,
    private val videoUniverseRepository: VideoUniverseRepository
) :
    ObservableUseCase<Unit, VideoUniverseEntity>(transformer) {

    override fun createObservable(input: Unit?): Observable<VideoUniverseEntity> {
        // An empty videoUniverseList makes first() throw inside flatMap, which reaches subscribers
        // as an error.
        return videoUniverseRepository.getVideoUniverse()
            .flatMap { Observable.fromArray(it.videoUniverseList.first()) }
    }
}
