/*
 * Fetches metadata for a video or audio item from a gateway through K7WebService and writes the
 * parsed result back into the caller's FtvMedia. retrieveVideo and retrieveAudio wrap the media in
 * a RequestInput, and retrieve sends either a custom gioUrl request or a K7 request. It then lets
 * processStatusCode turn 4xx and 5xx replies into FtvPlayerException, decodes the body with Gson
 * and copies the useful fields into an InternalMedia through extract. Failures in retrieve are
 * mapped to FtvPlayerError values. retrieveBroadcastTimes and retrieveHighlights never throw: they
 * report to EpgRequestState or fall back to stored data, and both derive a device-to-server clock
 * offset from the Date header through extractTimeDelay.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvMedia.FtvAudio
import fr.telrobex.player.core.init.FtvMedia.FtvVideo
import fr.telrobex.player.core.init.FtvMedia.Type
import fr.telrobex.player.core.init.InternalMedia
import fr.telrobex.player.util.CapabilitiesUtils
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.TextUtils
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.VersionUtil
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.ErrorResponse
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreAudio
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList
import fr.telrobex.player.webservice.service.gateway.K7WebService

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Date
import java.util.Locale

import kotlin.math.absoluteValue
import kotlin.text.Charsets

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Holds no mutable state of its own; the Context only supplies device, network and package details
 * for the query parameters, and results are written into the FtvMedia passed in.
 */
@InternalApi
class ContentRetrieverImpl(
    private val context: Context,
    private val k7WebService: K7WebService
): ContentRetriever {

    /**
     * Returns nothing: on success ftvVideo.internalMedia and ftvVideo.infoOeuvre are set,
     * otherwise an FtvPlayerException is thrown.
     */
    override suspend fun retrieveVideo(ftvVideo: FtvVideo, countryCode: String) {
        Log.v(LOG_TAG, "retrieveVideo: " + ftvVideo.value + " countryCode: " + countryCode)
        retrieve(RequestInput.VideoRequestInput(ftvVideo, countryCode))
    }

    override suspend fun retrieveAudio(ftvAudio: FtvAudio) {
        Log.v(LOG_TAG, "retrieveAudio: " + ftvAudio.value)
        retrieve(RequestInput.AudioRequestInput(ftvAudio))
    }

    /**
     * Retrieve content from gateway.
     */
    private suspend fun retrieve(input: RequestInput) = try {
        // Any exception from the request, the status check, the JSON decoding or extract reaches
        // the catch below.
        val infoOeuvre = getInfoOeuvreFromWebServices(input)
        fillFtvMediaWithWebserviceInfoOeuvre(input.ftvMedia, infoOeuvre)
    } catch (e: Exception) {
        // Branches are tested in order, and Gson's JsonSyntaxException is a subclass of
        // JsonParseException, so the syntax branch must stay above the general parse branch or the
        // redirect check would never run.
        when (e) {
            is SocketTimeoutException -> {
                throw FtvPlayerException(FtvPlayerError.GatewayTimeoutError, null, e)
            }
            is UnknownHostException -> {
                // An unresolvable host while a connection exists is reported as an unknown host;
                // without any connection it is reported as unresolved.
                if (NetworkUtil.isConnected(context)) {
                    throw FtvPlayerException(FtvPlayerError.NetworkAccessUnknownHostError, null, e)
                } else {
                    throw FtvPlayerException(FtvPlayerError.NetworkAccessUnresolvedError, null, e)
                }
            }
            is JsonSyntaxException -> {
                // Can happen if device connection is hijacked with html page
                if (NetworkUtil.isConnectedNoRedirect()) {
                    // If a request that does not follow redirects still succeeds, the body really
                    // was malformed gateway JSON; otherwise the connection is treated as being
                    // redirected.
                    throw FtvPlayerException(FtvPlayerError.GatewayParseError, null, e)
                } else {
                    throw FtvPlayerException(FtvPlayerError.NetworkAccessRedirectError, null, e)
                }
            }
            is JsonParseException -> {
                // Can't parse gateway json
                throw FtvPlayerException(FtvPlayerError.GatewayParseError, null, e)
            }
            is FtvPlayerException -> {
                // Rethrown unchanged so that errors already chosen by processStatusCode or extract
                // keep their specific FtvPlayerError instead of becoming GatewayUnknowError.
                throw e
            }
            else -> {
                throw FtvPlayerException(FtvPlayerError.GatewayUnknowError, null, e)
            }
        }
    }

    private suspend fun getInfoOeuvreFromWebServices(input: RequestInput): InfoOeuvre {
        // Use the media's custom gateway url when set, the K7 webservice otherwise
        val inputGioUrl = input.ftvMedia.gioUrl
        // A null or empty gioUrl falls back to the K7 endpoint.
        val response: Response<ResponseBody> = if (!TextUtils.isEmpty(inputGioUrl)) {
            doCustomRequest(inputGioUrl, input)
        } else {
            doK7Request(input)
        }
        // The status is checked before decoding, so a 4xx or 5xx error body is never parsed as an
        // InfoOeuvre; codes outside those two ranges go on to decoding.
        processStatusCode(response, input.ftvMedia)
        return if (input is RequestInput.VideoRequestInput) {
            getInfoOeuvreVideoFromResponse(response)
        } else {
            getInfoOeuvreAudioFromResponse(response)
        }
    }

    /**
     * The media id is URL-encoded as UTF-8, so a space becomes "+". Video requests also send
     * capabilities, country code, window class, diffusion format and the download flag, while
     * audio requests send a smaller set.
     */
    private suspend fun doK7Request(input: RequestInput): Response<ResponseBody> {
        return if (input is RequestInput.VideoRequestInput) {
            k7WebService.getInfoOeuvreVideo(
                oeuvreId = URLEncoder.encode(input.ftvMedia.value, Charsets.UTF_8.name()),
                networkType = NetworkUtil.getConnectionType(context),
                capabilities = CapabilitiesUtils.getCapabilities(),
                libraryVersion = "7.1.0",
                appVersion = VersionUtil.getApplicationVersionName(context),
                countryCode = input.countryCode,
                os = DeviceUtil.getOS(context),
                osVersion = DeviceUtil.OSVersion,
                model = DeviceUtil.deviceModel,
                deviceType = DeviceUtil.getDeviceType(context),
                windowClass = DeviceUtil.getDeviceWindowClass(context).averageSizeFoK7,
                appId = context.packageName,
                diffusionFormat = (input.ftvMedia as? FtvVideo)?.diffusionMode?.name?.lowercase(Locale.FRENCH),
                lowbandwidth = DeviceUtil.is4kDisplay(context),
                download = input.ftvMedia.type == Type.DOWNLOAD
            )
        } else {
            k7WebService.getInfoOeuvreAudio(
                oeuvreId = URLEncoder.encode(input.ftvMedia.value, Charsets.UTF_8.name()),
                networkType = NetworkUtil.getConnectionType(context),
                libraryVersion = "7.1.0",
                appVersion = VersionUtil.getApplicationVersionName(context),
                os = DeviceUtil.getOS(context),
                osVersion = DeviceUtil.OSVersion,
                model = DeviceUtil.deviceModel,
                deviceType = DeviceUtil.getDeviceType(context),
                appId = context.packageName
            )
        }
    }

    /**
     * The encoded id is appended directly to gioUrl, so a gioUrl ending in "/" with id "abc 1"
     * yields a path ending in "/abc+1"; countryCode is null for audio input.
     */
    private suspend fun doCustomRequest(inputGioUrl: String?, input: RequestInput): Response<ResponseBody> {
        val dynamicGioUrl = inputGioUrl + URLEncoder.encode(input.ftvMedia.value, Charsets.UTF_8.name())
        return k7WebService.getCustomInfoOeuvre(
            gioUrl = dynamicGioUrl,
            networkType = NetworkUtil.getConnectionType(context),
            capabilities = CapabilitiesUtils.getCapabilities(),
            libraryVersion = "7.1.0",
            appVersion = VersionUtil.getApplicationVersionName(context),
            countryCode = (input as? RequestInput.VideoRequestInput)?.countryCode,
            os = DeviceUtil.getOS(context),
            osVersion = DeviceUtil.OSVersion,
            model = DeviceUtil.deviceModel,
            deviceType = DeviceUtil.getDeviceType(context),
            windowClass = DeviceUtil.getDeviceWindowClass(context).averageSizeFoK7,
            appId = context.packageName,
            diffusionFormat = (input.ftvMedia as? FtvVideo)?.diffusionMode?.name?.lowercase(Locale.FRENCH),
            lowbandwidth = DeviceUtil.is4kDisplay(context),
            download = input.ftvMedia.type == Type.DOWNLOAD
        )
    }

    private fun getInfoOeuvreVideoFromResponse(response: Response<ResponseBody>): InfoOeuvreVideo {
        // The body is read as a stream through a fresh UTF-8 decoder, and use closes the reader,
        // which closes the body stream too; a missing body makes the !! throw, which retrieve maps
        // to GatewayUnknowError.
        val inputStreamReader = InputStreamReader(response.body()!!.byteStream(), CHARSET_DECODER)
        val reader = BufferedReader(inputStreamReader)
        return reader.use { Gson().fromJson(it, InfoOeuvreVideo::class.java) }
    }

    private fun getInfoOeuvreAudioFromResponse(response: Response<ResponseBody>): InfoOeuvreAudio {
        // Same decoding as the video variant, but into InfoOeuvreAudio.
        val inputStreamReader = InputStreamReader(response.body()!!.byteStream(), CHARSET_DECODER)
        val reader = BufferedReader(inputStreamReader)
        return reader.use { Gson().fromJson(it, InfoOeuvreAudio::class.java) }
    }

    /**
     * The casts hold because retrieve decodes video input into InfoOeuvreVideo and audio input
     * into InfoOeuvreAudio.
     */
    private fun fillFtvMediaWithWebserviceInfoOeuvre(ftvMedia: FtvMedia, infoOeuvre: InfoOeuvre) {
        if (ftvMedia is FtvVideo) {
            // contentId is overwritten with the id the caller asked for, replacing the
            // infoOeuvre.id that extract set.
            val internalMedia = extract(infoOeuvre as InfoOeuvreVideo).apply { contentId = ftvMedia.value }
            ftvMedia.internalMedia = internalMedia
            ftvMedia.infoOeuvre = infoOeuvre
        } else if (ftvMedia is FtvAudio) {
            val internalMedia = extract(infoOeuvre as InfoOeuvreAudio).apply { contentId = ftvMedia.value }
            ftvMedia.internalMedia = internalMedia
            ftvMedia.infoOeuvre = infoOeuvre
        }
    }

    /**
     * A reply without a video block throws GatewayUnknowError, which retrieve passes on unchanged.
     */
    private fun extract(infoOeuvre: InfoOeuvreVideo): InternalMedia {

        // Check info video
        val video = infoOeuvre.video ?: throw FtvPlayerException(FtvPlayerError.GatewayUnknowError, null)

        // Fill
        val internalMedia = InternalMedia()
        internalMedia.contentId = infoOeuvre.id
        internalMedia.url = video.url
        internalMedia.duration = infoOeuvre.realDuration
        internalMedia.live = video.isLive
        internalMedia.workflow = video.workflow
        return internalMedia
    }

    /**
     * Same as the video variant, but no live or workflow fields are copied.
     */
    private fun extract(infoOeuvre: InfoOeuvreAudio): InternalMedia {

        // Check info audio
        val audio = infoOeuvre.audio ?: throw FtvPlayerException(FtvPlayerError.GatewayUnknowError, null)

        // Fill
        val internalMedia = InternalMedia()
        internalMedia.contentId = infoOeuvre.id
        internalMedia.url = audio.url
        internalMedia.duration = infoOeuvre.realDuration
        return internalMedia
    }

    /**
     * Process the response status code, maybe update the media with the infos received in the gateway error 4xx
     *
     * @param response Retrofit response
     * @param ftvMedia Media to eventually update if there are some infos in the gateway error 4xx
     * @throws FtvPlayerException If status code is 4xx or 5xx, then response is an error and we
     * need to send an error to the player
     */
    private fun processStatusCode(response: Response<*>, ftvMedia: FtvMedia) {
        // Integer division selects the range: 404 / 100 = 4 and 503 / 100 = 5, while 200 / 100 = 2
        // matches neither branch and returns without throwing.
        val statusCode = response.code()
        when (statusCode / ONE_HUNDRED) {
            FOUR_HUNDREDS_RANGE -> {
                var errorResponse: ErrorResponse? = null
                try {
                    // A null error body makes the !! throw; like invalid JSON, this is only logged
                    // and falls through to the generic 4xx errors.
                    errorResponse = Gson().fromJson(response.errorBody()!!.string(), ErrorResponse::class.java)
                } catch (e: Exception) {
                    Log.w(LOG_TAG, "Error when parsing error 4xx response: ", e)
                }
                // The server's error details are used only when the body has a non-empty message.
                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) {
                    // A known FtvPlayerError whose code matches is picked, else
                    // GatewayCustomError, and that constant is then updated in place with the
                    // server's code, message, retry and showCode before being thrown.
                    val error =
                        FtvPlayerError.values().firstOrNull { it.code == errorResponse.code } ?: FtvPlayerError.GatewayCustomError
                    errorResponse.code?.let { error.code = it }
                    // An id in the error body replaces the media's value, and the caller's media
                    // keeps it after the throw.
                    errorResponse.id?.let { ftvMedia.value = it }
                    errorResponse.message?.let { error.message = it }
                    error.retry = errorResponse.canRetry
                    error.showCode = errorResponse.showCode
                    throw FtvPlayerException(error, null, "Status code: $statusCode", errorResponse.message ?: "")
                }
                // Without usable details, exactly 400 gets its own error and any other 4xx gets
                // the generic one.
                if (statusCode == FOUR_HUNDREDS) {
                    throw FtvPlayerException(FtvPlayerError.GatewayReturn400Error, null, "Status code: $statusCode")
                }
                throw FtvPlayerException(FtvPlayerError.GatewayReturn4xxError, null, "Status code: $statusCode")
            }
            FIVE_HUNDREDS_RANGE -> {
                throw FtvPlayerException(FtvPlayerError.GatewayReturn5xxError, null, "Status code: $statusCode")
            }
        }
    }

    /**
     * Returns null instead of throwing, and always tells epgRequestState whether the request
     * succeeded.
     */
    override suspend fun retrieveBroadcastTimes(
        ftvVideo: FtvVideo,
        epgRequestState: EpgRequestState
    ): TimeshiftSegmentList? = try {
        val response = k7WebService.getBroadcastTime(
            id = URLEncoder.encode(ftvVideo.value, Charsets.UTF_8.name()),
            networkType = NetworkUtil.getConnectionType(context),
            libraryVersion = "7.1.0",
            os = DeviceUtil.getOS(context),
            osVersion = DeviceUtil.OSVersion,
            deviceModel = DeviceUtil.deviceModel,
            deviceType = DeviceUtil.getDeviceType(context),
            windowClass = DeviceUtil.getDeviceWindowClass(context).averageSizeFoK7,
            identifiant = context.packageName,
            diffusionFormat = ftvVideo.diffusionMode?.name?.lowercase(Locale.FRENCH),
            download = ftvVideo.type == Type.DOWNLOAD
        )
        if (response.isSuccessful) {
            val dateStringHeader = response.headers()[HEADER_KEY_DATE]
            TimeshiftSegmentList().apply {
                // A null body yields an empty segment list.
                this.segments = (response.body().orEmpty()).toList()
                // Segments without broadcast times are skipped, and the others' times are merged
                // into one flat list.
                this.flatBroadcastTimes = segments.filter { it.broadcastTimes != null }.flatMap { it.broadcastTimes!! }
                this.timeDelay = extractTimeDelay(dateStringHeader)
            }.also {
                epgRequestState.onSuccess()
            }
        } else {
            // Status 504 is passed on as "EPG not fetched" so the state can handle it apart from
            // other failures.
            val isEpgNotFetched = response.code() == ERROR_EPG_NOT_FETCHED
            epgRequestState.onError(isEpgNotFetched)
            null
        }
    } catch (e: Exception) {
        // Exceptions are reported without the not-fetched flag.
        epgRequestState.onError()
        null
    }

    /**
     * Never throws: the catch returns a list with null highlights and a zero delay.
     */
    override suspend fun retrieveHighlights(ftvVideo: FtvVideo): HighlightList = try {

            val response = k7WebService.getHighlights(URLEncoder.encode(ftvVideo.value, Charsets.UTF_8.name()))
            // The time is taken after the response has arrived, not when the request was sent.
            val requestTime = System.currentTimeMillis()
            val timeDelay = extractTimeDelay(response.headers()[HEADER_KEY_DATE])
            // Highlights without a highlightedAt date sort as time 0, so they come first.
            val highLightsList = response.body()?.sortedBy { it.highlightedAt?.time ?: 0L }
            when (response.code()) {
                200, 204 -> {
                    HighlightList(highLightsList.orEmpty(), timeDelay, requestTime)
                }
                else -> {
                    // Other status codes reuse the highlights already held by the media, which may
                    // be null.
                    HighlightList(ftvVideo.internalMedia?.highlightList?.highlights, timeDelay, requestTime)
                }
            }
    } catch (e: Exception) {
        HighlightList(null, 0L, System.currentTimeMillis())
    }

    /**
     * Returns the device clock minus the server Date in whole seconds. For example, a device at
     * 10:00:30 with a server date of 10:00:00 gives 30. A 10-second gap, exactly 15 seconds, a
     * missing header or an unparsable header all give 0.
     */
    private fun extractTimeDelay(requestTimeString: String?) : Long {
        val phoneRequestDate = Date().time

        return requestTimeString?.let{
            TimeUtil.getServerFormattedDate(requestTimeString)?.let {  serverDate ->
                val delta = (phoneRequestDate - serverDate.time) / 1000
                // Gaps of 15 seconds or less are treated as noise and become null, then 0.
                if (delta.absoluteValue > 15) delta else null
            }
        } ?: 0L
    }

    /**
     * Only video input carries a country code; the subtype chooses the K7 endpoint and the type
     * the body is decoded into.
     */
    private sealed class RequestInput(val ftvMedia: FtvMedia) {

        class AudioRequestInput(ftvAudio: FtvAudio) : RequestInput(ftvAudio)

        class VideoRequestInput(ftvVideo: FtvVideo, val countryCode: String) : RequestInput(ftvVideo)
    }

    companion object {

        private const val HEADER_KEY_DATE = "Date"

        private const val LOG_TAG = "ContentRetrieverImpl"

        private const val ONE_HUNDRED = 100

        /**
         * Compared with statusCode / ONE_HUNDRED, so 4 stands for every status from 400 to 499.
         */
        private const val FOUR_HUNDREDS_RANGE = 4

        private const val FIVE_HUNDREDS_RANGE = 5

        private const val FOUR_HUNDREDS = 400

        /**
         * A getter rather than a stored value, so each read creates a new decoder; decoders keep
         * state between calls, and a new decoder reports malformed bytes as errors instead of
         * replacing them.
         */
        private val CHARSET_DECODER get() = Charsets.UTF_8.newDecoder()

        /**
         * Status code that retrieveBroadcastTimes reports as "EPG not fetched".
         */
        private const val ERROR_EPG_NOT_FETCHED = 504
    }
}
