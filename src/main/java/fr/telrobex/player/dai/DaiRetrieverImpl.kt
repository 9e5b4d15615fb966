/*
 * Opens a MediaTailor session for a video and reads its ad data. retrieveDai posts the JSON from
 * buildRequestBody to the video's MediaTailor URL. It then rewrites the video's media URL in place
 * so it carries the returned session id, and returns a tracking URL on that MediaTailor host.
 * pollDai fetches ad data from a tracking URL of that kind.
 */
package fr.telrobex.player.dai

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.scheduler.DaiRetriever
import fr.telrobex.player.tracking.consent.FreeWheelConsent
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.util.UserAgentUtils
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorTracking
import java.net.URL
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class DaiRetrieverImpl(
    private val context: Context,
    private val mediaTailor: MediaTailorWebService,
) : DaiRetriever {

    override suspend fun retrieveDai(video: FtvMedia.FtvVideo, freeWheelConsent: FreeWheelConsent?): String {

        val requestBody = buildRequestBody(freeWheelConsent)
        val manifestRequest = Gson().toJson(requestBody)
        val mediaTailorURL = (video.infoOeuvre as? InfoOeuvreVideo)?.mediaTailorUrl
        val userAgent = UserAgentUtils.getUserAgent(context)
        val body = manifestRequest.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val trackingUrlResponse = mediaTailor.getTrackingUrl(url = mediaTailorURL, body = body, userAgent = userAgent)

        // The media URL is rebuilt so that it carries the MediaTailor session id
        val manifest = URL(video.internalMedia?.url)
        // Only the aws.sessionId value from the returned manifestUrl is kept, and it replaces the
        // whole query of the media URL. For example, path /live/index.m3u8 with query a=1 and a
        // manifestUrl containing aws.sessionId=abc gives the same scheme, host and path with the
        // query aws.sessionId=abc.
        val sessionIdManifest = Uri.parse(trackingUrlResponse?.manifestUrl).getQueryParameter(QUERY_SESSION_ID)
        val newUrl = Uri.Builder()
            .scheme(manifest.protocol)
            .authority(manifest.host)
            .path(manifest.path)
            .appendQueryParameter(QUERY_SESSION_ID, sessionIdManifest)
            .build()
        val urlGateway = URL((video.infoOeuvre as? InfoOeuvreVideo)?.mediaTailorUrl)
        // The scheme and host come from the MediaTailor request URL and the path comes from the
        // response's trackingUrl, so a host-relative tracking path becomes a full URL.
        val trackingUri = Uri.Builder()
            .scheme(urlGateway.protocol)
            .authority(urlGateway.host)
            .path(trackingUrlResponse?.trackingUrl)
            .build()

        // Side effect: the caller's video now points at the session-bound media URL.
        video.internalMedia?.url = newUrl.toString()
        return trackingUri.toString()
    }

    override suspend fun pollDai(trackingUrl: String): MediaTailorTracking? {
        return mediaTailor.getAds(trackingUrl)
    }

    internal fun buildRequestBody(freeWheelConsent: FreeWheelConsent?): DaiRequestBody {
        // Advertising id and public id are sent only on OPT_IN. Any other switch value, or a null
        // consent, sends both as null, while the consent string is still forwarded when present.
        val (advertisingId, publicId) = if (freeWheelConsent?.consentSwitch == FtvConsent.ConsentSwitch.OPT_IN)
            FtvPlayerConfiguration.advertisingId to FtvPlayerConfiguration.publicId else Pair(null, null)
        return DaiRequestBody(
            reportingMode = REPORTING_MODE,
            adsParams = AdsParams(
                publicId,
                advertisingId,
                "1",
                freeWheelConsent?.consentString
            )
        )
    }

    companion object {
        private const val QUERY_SESSION_ID = "aws.sessionId"
        private const val REPORTING_MODE = "server"
    }

}
