/*
 * Delegates the collection or program lookup straight to the injected repository, adding no logic
 * of its own.
 */
package fr.telrobex.domain.podcastvideo.usecase

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramRepository
import javax.inject.Inject

class CollectionAndProgramUseCase @Inject constructor(
    private val CollectionOrProgramRepository: CollectionOrProgramRepository
) {

    /**
     * The repository's Result, success or failure, is returned as is.
     */
    suspend fun getCollectionOrProgramByIdOrPath(podcastId: String): Result<VideoItemEntity> =
        CollectionOrProgramRepository.getCollectionOrProgramByIdOrPath(podcastId)

}
