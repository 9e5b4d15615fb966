/*
 * Declares the domain contract for loading a collection or program, by id or path, as a Result.
 */
package fr.telrobex.domain.podcastvideo.repository

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.video.VideoItemEntity

interface CollectionOrProgramRepository {

    suspend fun getCollectionOrProgramByIdOrPath(podcastId: String): Result<VideoItemEntity>

}
