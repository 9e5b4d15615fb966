/*
 * Checks the input with checkInput, then returns a collection's replays as fetched by the video
 * universe repository.
 */
package fr.telrobex.domain.usecase.video

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.video.GetCollectionReplaysInputEntity
import fr.telrobex.domain.entities.video.ProgramReplaysEntity
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.domain.repository.VideoUniverseRepository
import io.reactivex.Single

open class GetCollectionReplaysUseCase constructor(
    transformer: SingleTransformer<ProgramReplaysEntity>,
    private val videoUniverseRepository: VideoUniverseRepository
) : SingleUseCase<GetCollectionReplaysInputEntity, ProgramReplaysEntity>(transformer) {
    override fun createSingle(input: GetCollectionReplaysInputEntity?): Single<ProgramReplaysEntity> {
        // flatMap starts the repository request only after checkInput emits, and passes it the
        // checked entity. Errors from either step are not handled here.
        return checkInput(input).flatMap{ entity -> videoUniverseRepository.getCollectionReplays(entity) }
    }
}
