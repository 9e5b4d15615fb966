/*
 * Builds the event access domain models from the remote config key show_home_custom_event_access.
 * The gateway parses that key into an EventAccessNodeEntity, each entry goes through the mapper,
 * and entries the mapper returns null for are dropped. A missing node or list gives an empty list,
 * never null.
 */
package fr.telrobex.data.remoteconfig.repository

import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway
import fr.telrobex.data.remoteconfig.mapper.EventAccessEntityMapper
import fr.telrobex.data.remoteconfig.model.EventAccessNodeEntity
import fr.telrobex.domain.featureflipping.model.EventAccessWithExclusionModel
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository

import javax.inject.Inject

internal class EventAccessRepositoryImpl @Inject constructor(
    private val remoteConfigGateway: RemoteConfigGateway,
    private val eventAccessEntityMapper: EventAccessEntityMapper
) : RemoteEventRepository<EventAccessWithExclusionModel> {

    override fun retrieve(): List<EventAccessWithExclusionModel> {
        val eventAccessList = mutableListOf<EventAccessWithExclusionModel>()

        val listEvents: EventAccessNodeEntity? =
            remoteConfigGateway[FEATURE_NAME, EventAccessNodeEntity::class.java]
        listEvents?.events?.let {
            // Remote order is kept: three entries with the middle one unmappable give two models,
            // first then third.
            it.forEach { eventEntity ->
                eventAccessEntityMapper.mapFrom(eventEntity)?.let { eventModel ->
                    eventAccessList.add(eventModel)
                }
            }
        }
        return eventAccessList
    }

    companion object {
        private const val FEATURE_NAME = "show_home_custom_event_access"
    }
}
