/*
 * Declares the domain contract for radio podcast data, with both podcast details and the replay
 * list requested using the same input entity type and returned as Singles.
 */
package fr.telrobex.domain.repository

import fr.telrobex.domain.entities.radio.GetPodcastDetailsInputEntity
import fr.telrobex.domain.entities.radio.PodcastDetailsEntity
import fr.telrobex.domain.entities.radio.PodcastReplayListEntity
import io.reactivex.Single

/**
 * - RadioUniverseRepo Interface for details
 */
interface RadioUniverseRepository {
    /**
     * To get podcast details
     */
    fun getPodcastDetails(entity: GetPodcastDetailsInputEntity): Single<PodcastDetailsEntity>

    fun getPodcastList(entity: GetPodcastDetailsInputEntity): Single<PodcastReplayListEntity>
}
