/*
 * Builds NotificationScreenData from the principal territory and the other-territories list, each
 * unwrapped from its entity holder and passed in that order.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.NotificationsScreenEntity
import fr.telrobex.outremer.model.presentation.NotificationScreenData
import javax.inject.Inject

class NotificationScreenMapper @Inject constructor() : Mapper<NotificationsScreenEntity, NotificationScreenData>() {
    override fun mapFrom(from: NotificationsScreenEntity) = NotificationScreenData(
        from.principalTerritoryEntity.principalTerritory,
        from.otherTerritoriesEntity.otherTerritories
    )
}
