/*
 * Fetches a collection or program by id or path from the network data source and turns the outcome
 * into the domain Result, mapping a success through the mapper into a VideoItemEntity.
 */
package fr.telrobex.data.repositories

import fr.telrobex.data.datasources.network.CollectionAndProgramDataSource
import fr.telrobex.data.mappers.CollectionOrProgramMapper
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectionAndProgramRepositoryImpl @Inject constructor(
    private val collectionAndProgramDataSource: CollectionAndProgramDataSource,
    private val collectionOrProgramMapper: CollectionOrProgramMapper,
) : CollectionOrProgramRepository {

    /**
     * The podcastId is passed through unchanged; only a success's value goes through mapItems, so
     * the mapper is never called on failure.
     */
    override suspend fun getCollectionOrProgramByIdOrPath(podcastId: String):
            Result<VideoItemEntity> {
        // A failure keeps only its message.
        return when (val periodsResult =
            collectionAndProgramDataSource.getCollectionOrProgramByIdOrPath(podcastId)) {
            is Success -> Success(collectionOrProgramMapper.mapItems(periodsResult.value))
            is Failure -> Failure(periodsResult.message)
        }
    }
}
