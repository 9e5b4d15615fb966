/*
 * Declares suspending calls that fetch content for a media item. Video retrieval takes a country
 * code; highlights and broadcast times may return null, and the latter also takes an
 * EpgRequestState.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList

interface ContentRetriever {
    suspend fun retrieveVideo(ftvVideo: FtvMedia.FtvVideo, countryCode: String)

    suspend fun retrieveAudio(ftvAudio: FtvMedia.FtvAudio)

    suspend fun retrieveHighlights(ftvVideo: FtvMedia.FtvVideo): HighlightList?

    suspend fun retrieveBroadcastTimes(
        ftvVideo: FtvMedia.FtvVideo,
        epgRequestState: EpgRequestState
    ): TimeshiftSegmentList?
}
