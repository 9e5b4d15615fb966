/*
 * Contract that resolves one identifier or path into a single video item, wrapped in a Result.
 */
package fr.telrobex.domain.podcastvideo.repository

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.video.VideoItemEntity

interface CollectionOrProgramOrDiffusionRepository {

    suspend fun getCollectionOrProgramOrDiffusionByIdOrPath(
        id: String
    ): Result<VideoItemEntity>
}
