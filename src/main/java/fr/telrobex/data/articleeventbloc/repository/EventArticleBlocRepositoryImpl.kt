/*
 * Reads one remote-config node under a fixed key and turns each event article bloc in it into a
 * domain model with its color palette, tracking data and mapped territory exclusions. retrieve
 * fetches the node through the gateway and hands each raw entry to mapEventArticleBloc. That
 * method checks every required field and throws on the first missing one. It then catches the
 * throw and returns null, so mapNotNull keeps only the complete entries.
 */
package fr.telrobex.data.articleeventbloc.repository

import fr.telrobex.data.articleeventbloc.model.EventArticleBlocEntity
import fr.telrobex.data.articleeventbloc.model.EventArticleBlocNodeEntity
import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway
import fr.telrobex.data.remoteconfig.mapper.CurrentTerritoryMapper
import fr.telrobex.domain.eventarticlebloc.model.ColorPaletteModel
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocWithExclusionModel
import fr.telrobex.domain.eventarticlebloc.model.TrackingModel
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository
import javax.inject.Inject
import timber.log.Timber

internal class EventArticleBlocRepositoryImpl @Inject constructor(
    private val remoteConfigGateway: RemoteConfigGateway,
    private val territoryMapper: CurrentTerritoryMapper
) : RemoteEventRepository<EventArticleBlocWithExclusionModel> {

    /**
     * Returns an empty list when the gateway yields no node or the node has no list. For example,
     * three entries where one lacks a title give two models.
     */
    override fun retrieve(): List<EventArticleBlocWithExclusionModel> {

        return remoteConfigGateway.get(
            key = FEATURE_NAME,
            EventArticleBlocNodeEntity::class.java
        )?.eventArticleBloc?.mapNotNull { event ->
            mapEventArticleBloc(event)
        } ?: emptyList()

    }

    /**
     * Each requireNotNull throws IllegalArgumentException with its own message. Catching it here
     * means one malformed entry is logged and skipped instead of aborting the whole list.
     */
    private fun mapEventArticleBloc(eventArticleBloc: EventArticleBlocEntity): EventArticleBlocWithExclusionModel? = try {
        val tag = requireNotNull(eventArticleBloc.tag) { "tag must not be null" }
        val title = requireNotNull(eventArticleBloc.title) { "title must not be null" }
        val palette = requireNotNull(eventArticleBloc.colorPalette) { "palette must not be null" }
        val sectionBackgroundColor = requireNotNull(palette.sectionBackgroundColor) { "sectionBackgroundColor must not be null" }
        val headlineTitleColor = requireNotNull(palette.headlineTitleColor) { "headlineTitleColor must not be null" }
        val articleTitleColor = requireNotNull(palette.articleTitleColor) { "articleTitleColor must not be null" }
        val tagForegroundColor = requireNotNull(palette.tagForegroundColor) { "tagForegroundColor must not be null" }
        val sectionBorderColor = requireNotNull(palette.sectionBackgroundColor) { "sectionBackgroundColor must not be null" }
        val buttonBackgroundColor = requireNotNull(palette.buttonBackgroundColor) { "buttonBackgroundColor must not be null" }
        val buttonForegroundColor = requireNotNull(palette.buttonForegroundColor) { "buttonForegroundColor must not be null" }
        // Exclusions must be present but may be empty. Each territory value is converted through
        // territoryMapper.mapFrom.
        val exclusions = requireNotNull(eventArticleBloc.exclusions) { "exclusions must not be null" }
        val tracking = requireNotNull(eventArticleBloc.tracking) { "tracking must not be null" }
        // Only eventName is checked in tracking. zone is passed on as it is, with no null check.
        val eventName = requireNotNull(tracking.eventName) { "eventName must not be null" }

        EventArticleBlocWithExclusionModel(
            tag = tag,
            title = title,
            exclusions = exclusions.map { territory -> territoryMapper.mapFrom(territory) },
            colorPalette = ColorPaletteModel(
                sectionBackgroundColor = sectionBackgroundColor,
                headlineTitleColor = headlineTitleColor,
                articleTitleColor = articleTitleColor,
                tagForegroundColor = tagForegroundColor,
                buttonBackgroundColor = buttonBackgroundColor,
                buttonForegroundColor = buttonForegroundColor
            ),
            tracking = TrackingModel(
                zone = tracking.zone,
                eventName = eventName
            )
        )
    } catch (exception: IllegalArgumentException) {
        // Logged at debug level only, so a skipped entry does not show in logs filtered above
        // debug.
        Timber.d("Wrong EventAccess Format : ${exception.message}")
        null
    }

    companion object {
        /**
         * The remote-config key whose value is parsed as EventArticleBlocNodeEntity.
         */
        private const val FEATURE_NAME = "show_home_custom_event_block_articles"
    }

}
