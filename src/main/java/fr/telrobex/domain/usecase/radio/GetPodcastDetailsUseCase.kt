/*
 * Loads a podcast's details and its replay list from one repository at the same time and wraps
 * both in a PodcastEntity. If either repository call fails, it falls back to an entity whose two
 * fields are both null.
 */
package fr.telrobex.domain.usecase.radio

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.entities.radio.GetPodcastDetailsInputEntity
import fr.telrobex.domain.entities.radio.PodcastEntity
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.domain.repository.GetPodcastRepository
import io.reactivex.Single

open class GetPodcastDetailsUseCase constructor(
    transformer: SingleTransformer<PodcastEntity>,
    private val getPodcastRepository: GetPodcastRepository,
) : SingleUseCase<GetPodcastDetailsInputEntity, PodcastEntity>(transformer) {
    override fun createSingle(input: GetPodcastDetailsInputEntity?): Single<PodcastEntity> {
        return checkInput(input).flatMap {
            Single.zip(
                getPodcastRepository.getPodcastDetails(it),
                getPodcastRepository.getPodcastList(it)
            ) { podcastDetails, podcastReplaysList -> PodcastEntity(podcastDetails, podcastReplaysList) }
                .onErrorReturnItem(PodcastEntity(null, null))
        }
    }
}
