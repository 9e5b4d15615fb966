/*
 * Picks the title and subtitle to show for a media by trying four sources in a fixed order and
 * keeping the first that yields any text. Guide data from the broadcast time comes first for live
 * videos in automatic timeshift mode, then the live listener for live videos that cannot be
 * timeshifted, then the media's own title fields, then the gateway work info for manual timeshift
 * or non-live video. Each builder wraps its source in MetadataTitles, and getTitles returns null
 * when every step is skipped or empty.
 */
package fr.telrobex.player.utils

import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo

@InternalApi
object MetadataUtils {
    fun getTitles(
        media: FtvMedia,
        broadcastTime: BroadcastTime?,
        liveListener: LiveMetadataListener?,
    ): MetadataTitles? {
        val titles = run {
            // Each step returns null when its condition fails or its titles are empty, so the
            // elvis chain moves on to the next source.
            if (media is FtvMedia.FtvVideo && media.isLive && (media.infoOeuvre as? InfoOeuvreVideo)?.timeshiftMode == InfoOeuvreVideo.TimeshiftMode.AUTO) {
                // we should display auto metadata
                buildEpgTitles(broadcastTime).takeIf { it.isNotEmpty() }
            } else {
                null
            }
        } ?: run {
            if (media is FtvMedia.FtvVideo && media.isLive && !media.isTimeshiftable && liveListener != null) {
                // we should display manual metadata
                buildLiveListenerTitles(liveListener).takeIf { it.isNotEmpty() }
            } else {
                null
            }
        } ?: run {
            // we can fallback on the integrator metadata
            buildIntegratorTitles(media).takeIf { it.isNotEmpty() }
        } ?: run {
            // we can fallback on the infooeuvre if it is located
            val shouldTakeInfoOeuvre = (media.infoOeuvre as? InfoOeuvreVideo)?.timeshiftMode == InfoOeuvreVideo.TimeshiftMode.MANUAL || (media is FtvMedia.FtvVideo && !media.isLive)

            // A non-live video reaches this step even without an InfoOeuvreVideo, while any other
            // media needs manual timeshift mode.
            if (shouldTakeInfoOeuvre) {
                buildGatewayTitles(media.infoOeuvre).takeIf { it.isNotEmpty() }
            } else {
                null
            }
        }

        return titles
    }

    fun buildEpgTitles(broadcastTime: BroadcastTime?): MetadataTitles {
        val title = broadcastTime?.title
        // An empty additional title counts as absent, so the subtitle falls back to the editorial
        // title.
        val subtitle = broadcastTime?.additionalTitle?.takeIf { it.isNotEmpty() }?.let {
            buildEpgSubtitle(broadcastTime, it)
        } ?: broadcastTime?.editorialTitle
        return MetadataTitles(title, subtitle)
    }

    // "pretitle - additionalTitle" when a pretitle is available, otherwise only the additional title
    private fun buildEpgSubtitle(broadcastTime: BroadcastTime?, additionalTitle: String): String {
        val pretitle = broadcastTime?.pretitle
        return if (!pretitle.isNullOrEmpty()) "$pretitle - $additionalTitle" else additionalTitle
    }

    private fun buildLiveListenerTitles(listener: LiveMetadataListener) =
        MetadataTitles(title = listener.title, subtitle = listener.additionalTitle)

    private fun buildIntegratorTitles(media: FtvMedia) =
        MetadataTitles(title = media.title, subtitle = media.additionalTitle)

    private fun buildGatewayTitles(infoOeuvre: InfoOeuvre?) = MetadataTitles(
        title = infoOeuvre?.title, subtitle = infoOeuvre?.additionalTitle
    )
}
