/*
 * Validates an EventAccessEntity read from remote configuration and builds an
 * EventAccessWithExclusionModel from it, or returns null when the entity is incomplete. Each
 * required field is unwrapped with an elvis throw. A single catch turns any of those throws into a
 * debug log and a null result. Exclusions are translated through CurrentTerritoryMapper.
 */
package fr.telrobex.data.remoteconfig.mapper

import fr.telrobex.data.remoteconfig.model.EventAccessEntity
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.featureflipping.model.ColorPaletteModel
import fr.telrobex.domain.featureflipping.model.EventAccessWithExclusionModel
import fr.telrobex.domain.featureflipping.model.TrackingModel

import javax.inject.Inject

import timber.log.Timber

class EventAccessEntityMapper @Inject constructor(
    private val territoryMapper: CurrentTerritoryMapper
): Mapper<EventAccessEntity, EventAccessWithExclusionModel?>() {

    override fun mapFrom(from: EventAccessEntity): EventAccessWithExclusionModel? {
        return try {
            // The required fields are tag, title, the palette's background and content, exclusions
            // and the tracking eventName; the first missing one stops mapping.
            val tag = from.tag ?: throw IllegalArgumentException("tag must not be null")
            val title = from.title ?: throw IllegalArgumentException("title must not be null")
            val colorPalette = from.colorPalette
                ?: throw IllegalArgumentException("palette must not be null")
            val backgroundColor = colorPalette.background
                ?: throw IllegalArgumentException("backgroundColor must not be null")
            // The background image URL and the tracking zone are not checked and are passed
            // through as they are.
            val backgroundImage = from.backgroundImageUrl
            val foregroundColor = colorPalette.content
                ?: throw IllegalArgumentException("foregroundColor must not be null")
            // An empty list is accepted; each tag is translated, so ["1ere", "guyane"] becomes
            // ["portail", "guyane"].
            val exclusions =
                from.exclusions?.map { territory -> territoryMapper.mapFrom(territory) }
                    ?: throw IllegalArgumentException("exclusions must not be null")
            val tracking = from.tracking
                ?: throw IllegalArgumentException("tracking must not be null")
            val eventName = tracking.eventName
                ?: throw IllegalArgumentException("eventName must not be null")
            val trackingData = tracking.zone
            EventAccessWithExclusionModel(
                tag,
                title,
                exclusions,
                ColorPaletteModel(
                    background = backgroundColor,
                    backgroundUrl = backgroundImage,
                    content = foregroundColor,
                ),
                TrackingModel(
                    zone = trackingData,
                    eventName = eventName
                )
            )
        } catch (iae: IllegalArgumentException) {
            // Logs the reason at debug level; callers get null and must handle it.
            Timber.d("Wrong EventAccess Format : ${iae.message}")
            null
        }
    }
}
