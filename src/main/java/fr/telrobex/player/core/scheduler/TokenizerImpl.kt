/*
 * Makes a video playable by fetching a token from TokenizerWebService and writing the result into
 * the video's internalMedia. tokenize is the entry point: it acts only when infoOeuvre is an
 * InfoOeuvreVideo with a non-empty token, then picks a path by the video's workflow string. The
 * DRM path stores a token and an expiration date, while the Akamai and DAI path replaces the media
 * URL with a tokenized one. Network and response failures surface as FtvPlayerException, but
 * coroutine cancellation passes through unchanged.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context

import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia.FtvVideo
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.TextUtils
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.gateway.TokenBody
import fr.telrobex.player.webservice.model.token.Token
import fr.telrobex.player.webservice.service.token.TokenizerWebService

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal class TokenizerImpl(private val tokenizerService: TokenizerWebService, private val context: Context) : Tokenizer {

    override suspend fun tokenize(ftvVideo: FtvVideo) {
        (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.let { infoOeuvre ->
            if (!infoOeuvre.token.isNullOrEmpty()) {
                // Any other workflow value, or a null video, leaves the media untouched and
                // returns normally.
                when (infoOeuvre.video?.workflow) {
                    Workflow.WORKFLOW_TOKEN_DRM.value -> drmTokenize(ftvVideo)
                    Workflow.WORKFLOW_TOKEN_AKAMAI.value, Workflow.WORKFLOW_DAI.value -> tokenizeVideoPath(ftvVideo)
                }
            }
        }
    }

    private suspend fun drmTokenize(ftvVideo: FtvVideo) {
        // Tries at most MAX_DRM_ATTEMPT times. With 2, a failed response at attempt index 0 loops
        // again, and one at index 1 throws DrmTokenError. Exceptions thrown by getDrmToken are not
        // caught here and end the loop at once.
        repeat(MAX_DRM_ATTEMPT) {
            (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.let { info ->
                val tokenResponse = tokenizerService.getDrmToken(info.video?.token, TokenBody(info.id, info.video?.drmType, info.video?.licenseType))
                if (tokenResponse.isSuccessful && tokenResponse.body()?.token != null) {
                    ftvVideo.internalMedia?.token = tokenResponse.body()?.token
                    ftvVideo.internalMedia?.expirationDate = tokenResponse.body()?.expirationDate
                    // Returns from drmTokenize itself, because the lambdas of repeat and let are
                    // inline.
                    return
                } else if (it == MAX_DRM_ATTEMPT - 1) {
                    throw FtvPlayerException(FtvPlayerError.DrmTokenError, null, FtvPlayerError.DrmTokenError.details)
                }
            }
        }
    }

    private suspend fun tokenizeVideoPath(ftvVideo: FtvVideo) {
        val token = try {
            requestGetTokenSync((ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.token, ftvVideo.internalMedia?.url)
        } catch (exception: UnknownHostException) {
            if (!NetworkUtil.isConnected(context)) {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnresolvedError, null, exception)
            } else {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnknownHostError, null, exception)
            }
        } catch (exception: CancellationException) {
            // Rethrown before the generic catch, so a cancelled coroutine is not reported as
            // UnknowError.
            throw exception
        } catch (exception: Exception) {
            throw FtvPlayerException(FtvPlayerError.UnknowError, null, exception)
        }
        // A null token or an empty URL is treated as an invalid response rather than keeping the
        // untokenized URL.
        if (token != null && !TextUtils.isEmpty(token.url)) {
            ftvVideo.internalMedia?.url = token.url
        } else {
            throw FtvPlayerException(FtvPlayerError.TokenizationInvalidResponseError, null, Exception())
        }
    }

    @Throws(IOException::class)
    private suspend fun requestGetTokenSync(url: String?, videoPath: String?): Token? {
        // A non-empty first argument selects getToken. A null or empty one falls back to
        // getDefaultToken with only the video path.
        return if (!url.isNullOrEmpty()) {
            tokenizerService.getToken(url, videoPath)
        } else {
            tokenizerService.getDefaultToken(videoPath)
        }
    }

    companion object {
        private const val MAX_DRM_ATTEMPT = 2
    }
}
