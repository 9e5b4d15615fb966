/*
 * Converts ExoPlayer playback failures into analytics data: an FtvPlayerError category and a short
 * detail string, both chosen from the exception's cause. It also builds slugs for analytics
 * labels. The error mapping and the detail mapping test causes separately and in different orders,
 * so a cause can get a specific category but only the generic detail text, or the reverse.
 */
package fr.telrobex.player.util

import android.media.MediaCodec
import android.util.Log
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.text.SubtitleDecoderException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.video.MediaCodecVideoDecoderException
import fr.telrobex.player.core.error.FtvPlayerError
import java.text.Normalizer
import java.util.Locale

object AnalyticsUtil {

    /**
     * Slugifies each word on its own, then joins the results. For example, ("A B", null) gives
     * "a_b-", because the null word becomes an empty slug that still takes a slot.
     */
    internal fun slugify(vararg words: String?, separator: String = "-"): String {
        return words.map(::slugify).joinToString(separator)
    }

    /**
     * Decomposes accented letters, drops every non-ASCII code point, turns each run of other
     * symbols into a space, trims, joins the words with underscores, then lowercases. For example,
     * "Été à Paris!" becomes "Ete a Paris!", then "Ete a Paris", then "ete_a_paris". A null word
     * yields "".
     */
    internal fun slugify(word: String?): String {
        return word?.let {
            Normalizer.normalize(it, Normalizer.Form.NFD)
                .replace("[^\\p{ASCII}]".toRegex(), "")
                .replace("[^a-zA-Z0-9\\s]+".toRegex(), " ").trim()
                .replace("\\s+".toRegex(), "_")
                .lowercase(Locale.FRENCH)
        } ?: ""
    }

    /**
     * Only the direct cause is inspected, and never the deeper cause chain, so a wrapped exception
     * falls through to ExoPlayerUnknownError.
     */
    fun getFtvExoPlayerError(e: ExoPlaybackException): FtvPlayerError {
        val cause = e.cause
        return when {
            cause is UnrecognizedInputFormatException -> {
                FtvPlayerError.UnrecognizedInputFormatException
            }
            cause is DrmSession.DrmSessionException -> {
                FtvPlayerError.DrmLicenseError
            }
            // This check must stay above the general HttpDataSourceException branch:
            // InvalidResponseCodeException is a subclass of it and would otherwise be reported as
            // an open, read or close failure.
            cause is HttpDataSource.InvalidResponseCodeException -> {
                FtvPlayerError.InvalidResponseCodeException
            }
            cause is HttpDataSource.HttpDataSourceException -> {
                // Types other than open, read or close have no category of their own and are
                // reported as unknown.
                when (cause.type) {
                    HttpDataSource.HttpDataSourceException.TYPE_OPEN -> {
                        FtvPlayerError.HttpDataSourceExceptionOpen
                    }
                    HttpDataSource.HttpDataSourceException.TYPE_READ -> {
                        FtvPlayerError.HttpDataSourceExceptionRead
                    }
                    HttpDataSource.HttpDataSourceException.TYPE_CLOSE -> {
                        FtvPlayerError.HttpDataSourceExceptionClose
                    }
                    else -> {
                        FtvPlayerError.ExoPlayerUnknownError
                    }
                }
            }
            cause is MediaCodecRenderer.DecoderInitializationException -> {
                FtvPlayerError.DecoderInitializationException
            }
            cause is Loader.UnexpectedLoaderException -> {
                FtvPlayerError.UnexpectedLoaderException
            }
            cause is MediaCodecUtil.DecoderQueryException -> {
                FtvPlayerError.DecoderQueryException
            }
            cause is ParserException -> {
                FtvPlayerError.ParserException
            }
            cause is AudioSink.InitializationException -> {
                FtvPlayerError.AudioSinkInitializationException
            }
            cause is AudioSink.WriteException -> {
                FtvPlayerError.AudioSinkWriteException
            }
            cause is SubtitleDecoderException -> {
                FtvPlayerError.SubtitleDecoderException
            }
            cause is HlsPlaylistTracker.PlaylistStuckException -> {
                FtvPlayerError.PlaylistStuckException
            }
            cause is HlsPlaylistTracker.PlaylistResetException -> {
                FtvPlayerError.PlaylistResetException
            }
            cause is BehindLiveWindowException -> {
                FtvPlayerError.BehindLiveWindowException
            }
            // Placed after the more specific decoder checks above, so only
            // MediaCodecDecoderException causes not already matched reach the MIME-based split.
            cause is MediaCodecDecoderException -> {
                handleMediaCodecDecoderException(cause)
            }
            // Catches platform codec failures that were not wrapped in one of the ExoPlayer
            // exception types checked earlier.
            e.cause is MediaCodec.CodecException -> {
                FtvPlayerError.CodecError
            }
            else -> {
                FtvPlayerError.ExoPlayerUnknownError
            }
        }
    }

    private fun handleMediaCodecDecoderException(ex: MediaCodecDecoderException): FtvPlayerError {
        // A MediaCodecVideoDecoderException counts as video even when it carries no codec info.
        // Otherwise the codec's MIME type decides; a null codecInfo gives no MIME type and ends in
        // the unknown error.
        return if (ex is MediaCodecVideoDecoderException || MimeTypes.isVideo(ex.codecInfo?.codecMimeType)) {
            FtvPlayerError.CodecVideoDecoderError
        } else if (MimeTypes.isAudio(ex.codecInfo?.codecMimeType ?: null)) {
            FtvPlayerError.CodecAudioDecoderError
        } else {
            FtvPlayerError.ExoPlayerUnknownError
        }
    }

    /**
     * Returns a short detail for the cause types that expose one field worth logging. Any other
     * non-null cause gets its class name, message and full stack trace; a null cause gives an
     * empty string.
     */
    fun getExoExceptionDetails(e: ExoPlaybackException): String {
        val cause = e.cause

        return when {
            cause is UnrecognizedInputFormatException -> {
                "Uri : ${cause.uri}"
            }
            cause is HttpDataSource.InvalidResponseCodeException -> {
                "Response code : ${cause.responseCode}"
            }
            cause is MediaCodecRenderer.DecoderInitializationException -> {
                "Mime type : ${cause.mimeType}"
            }
            cause is AudioSink.InitializationException -> {
                "Audio track state : ${cause.audioTrackState}"
            }
            cause is AudioSink.WriteException -> {
                "Error code : ${cause.errorCode}"
            }
            cause is HlsPlaylistTracker.PlaylistStuckException -> {
                "URL : ${cause.url}"
            }
            cause is HlsPlaylistTracker.PlaylistResetException -> {
                "URL : ${cause.url}"
            }
            cause != null -> {
                "class: ${cause::class.java.simpleName} " +
                    "cause message: ${cause.message} " +
                    "cause stacktrace: ${Log.getStackTraceString(cause)}"
            }
            else -> ""
        }
    }
}
