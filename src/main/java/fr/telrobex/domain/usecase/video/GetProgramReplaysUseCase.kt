/*
 * Fetches a program's plain replays and its editorialized replays from the video universe
 * repository after checking the input. It pairs the two results in one ReplaysEntity.
 */
package fr.telrobex.domain.usecase.video

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.video.GetProgramReplaysInputEntity
import fr.telrobex.domain.entities.video.ReplaysEntity
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.domain.repository.VideoUniverseRepository
import io.reactivex.Single

open class GetProgramReplaysUseCase constructor(
    transformer: SingleTransformer<ReplaysEntity>,
    private val videoUniverseRepository: VideoUniverseRepository
) : SingleUseCase<GetProgramReplaysInputEntity, ReplaysEntity>(transformer) {
    override fun createSingle(input: GetProgramReplaysInputEntity?): Single<ReplaysEntity> {
        return checkInput(input).flatMap {
            // zip emits only once both calls succeed. There is no error fallback here, so one
            // failing call fails the whole result.
            Single.zip(
                videoUniverseRepository.getProgramReplays(it),
                videoUniverseRepository.getEditorializedProgramReplays(it)
            ) { programReplays, editoReplays -> ReplaysEntity(programReplays, editoReplays) }
        }
    }
}
