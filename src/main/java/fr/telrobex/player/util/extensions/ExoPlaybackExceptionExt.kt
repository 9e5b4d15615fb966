package fr.telrobex.player.util.extensions

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.BehindLiveWindowException

/**
 * The source error of a live played behind its window: the player must start again at the live
 * edge.
 */
internal fun ExoPlaybackException.isBehindLiveWindow(): Boolean =
    type == ExoPlaybackException.TYPE_SOURCE && hasCause<BehindLiveWindowException>()

/**
 * The source error of a chunk index out of the manifest's bounds, as when a live manifest moved
 * on.
 */
internal fun ExoPlaybackException.isIndexOutOfBounds(): Boolean =
    type == ExoPlaybackException.TYPE_SOURCE && hasCause<IndexOutOfBoundsException>()

private inline fun <reified T : Throwable> Throwable.hasCause(): Boolean {
    var cause: Throwable? = this
    while (cause != null) {
        if (cause is T) return true
        cause = cause.cause
    }
    return false
}
