/*
 * Exposes the repository's video universe stream as an Observable use case that needs no input.
 */
package fr.telrobex.domain.usecase.video

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.VideoUniverseRepository
import io.reactivex.Observable

open class GetVideoUniverseUseCase constructor(
    transformer: ObservableTransformer<VideoUniverseListEntity>,
    private val videoUniverseRepository: VideoUniverseRepository,
) : ObservableUseCase<Unit, VideoUniverseListEntity>(transformer) {
    /**
     * The input is ignored. The repository's Observable is returned directly, so how many values
     * it emits and when it completes depend on the repository.
     */
    override fun createObservable(input: Unit?): Observable<VideoUniverseListEntity> {
        return videoUniverseRepository.getVideoUniverse()
    }
}
