/*
 * Gets the video universe once, as a Single, after checking the input, by passing the request on
 * to the repository's one-shot method.
 */
package fr.telrobex.domain.usecase.video

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.video.GetVideoUniverseInputEntity
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.domain.repository.VideoUniverseRepository
import io.reactivex.Single

open class OneShotVideoUniverseUseCase constructor(
    transformer: SingleTransformer<VideoUniverseListEntity>,
    private val videoUniverseRepository: VideoUniverseRepository
) : SingleUseCase<GetVideoUniverseInputEntity, VideoUniverseListEntity>(transformer) {
    override fun createSingle(input: GetVideoUniverseInputEntity?): Single<VideoUniverseListEntity> {
        // Unlike the stream in GetVideoUniverseUseCase, this yields a single value or an error.
        // The checked entity goes to the repository as it is.
        return checkInput(input).flatMap { entity -> videoUniverseRepository.oneShotVideoUniverse(entity) }
    }
}
