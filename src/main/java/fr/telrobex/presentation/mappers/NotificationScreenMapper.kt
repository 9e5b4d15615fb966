/*
 * Unwraps the notification-screen entity's principal and other territory wrappers into
 * presentation data; unlike the main-screen mapper, no current territory is carried.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.NotificationsScreenEntity
import fr.telrobex.presentation.model.presentation.NotificationScreenData

import javax.inject.Inject

class NotificationScreenMapper @Inject constructor() : Mapper<NotificationsScreenEntity, NotificationScreenData>() {
    override fun mapFrom(from: NotificationsScreenEntity): NotificationScreenData =
        NotificationScreenData(
            from.principalTerritoryEntity.principalTerritory,
            from.otherTerritoriesEntity.otherTerritories
        )
}
