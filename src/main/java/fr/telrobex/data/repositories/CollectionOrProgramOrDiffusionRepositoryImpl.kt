/*
 * Looks up one video item by id or path through the network data source and turns its result into
 * a domain Result. A success has its payload converted by the mapper into a VideoItemEntity, and a
 * failure is passed on with its message. The injector keeps one shared instance.
 */
package fr.telrobex.data.repositories

import fr.telrobex.data.datasources.network.CollectionOrProgramOrDiffusionDataSource
import fr.telrobex.data.mappers.CollectionOrProgramOrDiffusionMapper
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.podcastvideo.repository.CollectionOrProgramOrDiffusionRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectionOrProgramOrDiffusionRepositoryImpl @Inject constructor(
    private val collectionOrProgramOrDiffusionDataSource: CollectionOrProgramOrDiffusionDataSource,
    private val collectionOrProgramOrDiffusionMapper: CollectionOrProgramOrDiffusionMapper
) : CollectionOrProgramOrDiffusionRepository {
    override suspend fun getCollectionOrProgramOrDiffusionByIdOrPath(id: String): Result<VideoItemEntity> {
        // The mapper runs only on success. On failure nothing is mapped, and only the message
        // reaches the caller in a new Failure.
        val data = when (val data = collectionOrProgramOrDiffusionDataSource
            .getCollectionOrProgramOrDiffusionByIdOrPath(id)) {
            is Success -> Success(collectionOrProgramOrDiffusionMapper.mapItems(data.value))
            is Failure -> Failure(data.message)
            }
        return data
    }
}
