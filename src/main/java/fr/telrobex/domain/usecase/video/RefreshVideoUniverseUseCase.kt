/*
 * Triggers a fetch of the video universe for the checked input and reports only completion or
 * failure, returning no data.
 */
package fr.telrobex.domain.usecase.video

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.video.GetVideoUniverseInputEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.VideoUniverseRepository
import io.reactivex.Completable

open class RefreshVideoUniverseUseCase constructor(
    transformer: CompletableTransformer,
    private val videoUniverseRepository: VideoUniverseRepository,
) : CompletableUseCase<GetVideoUniverseInputEntity>(transformer) {

    override fun createCompletable(input: GetVideoUniverseInputEntity?): Completable {
        // flatMapCompletable runs the repository fetch only after checkInput succeeds. If
        // checkInput fails, the fetch is skipped.
        return checkInput(input).flatMapCompletable { entity -> videoUniverseRepository.fetchVideoUniverse(entity) }
    }
}
