/*
 * Returns the territory exclusions set remotely for a feature key, passing each entry through the
 * territory mapper in order, or the EXCLUDE_ALL marker when no list is found.
 */
package fr.telrobex.data.remoteconfig.repository

import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway
import fr.telrobex.data.remoteconfig.mapper.CurrentTerritoryMapper
import fr.telrobex.data.remoteconfig.model.ExclusionEntity
import fr.telrobex.domain.featureflipping.repository.FeatureExclusionRepository

import javax.inject.Inject

class FeatureExclusionRepositoryImpl @Inject constructor(
    private val remoteConfigGateway: RemoteConfigGateway,
    private val territoryMapper: CurrentTerritoryMapper
) : FeatureExclusionRepository {

    /**
     * An empty remote list gives an empty result, not the marker, because only a null list falls
     * through to the fallback.
     */
    override fun retrieve(feature: String): List<String> {
        remoteConfigGateway[feature, ExclusionEntity::class.java]?.exclusions?.let { exclusions ->
            return exclusions.map { territoryMapper.mapFrom(it) }
        }
        // Without a remote exclusion list the feature is excluded everywhere
        return listOf(EXCLUDE_ALL)
    }

    private companion object {
        @Deprecated("")
        const val EXCLUDE_ALL = "all"
    }
}
