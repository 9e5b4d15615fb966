/*
 * Forwards an identifier or path unchanged to the injected repository and returns its Result as
 * is, adding no logic of its own.
 */
package fr.telrobex.domain.podcastvideo.usecase

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramOrDiffusionRepository
import javax.inject.Inject

class CollectionOrProgramOrDiffusionUseCase @Inject constructor(
    private val collectionOrProgramOrDiffusionRepository: CollectionOrProgramOrDiffusionRepository
) {

    suspend fun getCollectionOrProgramOrDiffusionByIdOrPath(
        idOrPath: String
    ): Result<VideoItemEntity> {
        // The caller's idOrPath is passed under the repository's parameter name id; nothing is
        // checked here, so empty strings reach the repository.
        return collectionOrProgramOrDiffusionRepository.getCollectionOrProgramOrDiffusionByIdOrPath(
            id = idOrPath
        )
    }

}
