/*
 * Contract for two one-shot Single loads, a podcast replay list and podcast details, both driven
 * by the same GetPodcastDetailsInputEntity input.
 */
package fr.telrobex.domain.repository

import fr.telrobex.domain.entities.radio.GetPodcastDetailsInputEntity
import fr.telrobex.domain.entities.radio.PodcastDetailsEntity
import fr.telrobex.domain.entities.radio.PodcastReplayListEntity
import io.reactivex.Single

interface GetPodcastRepository {

    fun getPodcastList(
        entity: GetPodcastDetailsInputEntity
    ): Single<PodcastReplayListEntity>

    fun getPodcastDetails(
        entity: GetPodcastDetailsInputEntity
    ): Single<PodcastDetailsEntity>
}
