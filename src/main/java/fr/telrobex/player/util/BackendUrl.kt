package fr.telrobex.player.util

import java.net.URI

/**
 * The back-end setting: with the system property outremer.backend set (e.g. http://127.0.0.1:8765),
 * an absolute URL https://HOST/PATH becomes ${outremer.backend}/PATH, its host dropped; unset, the
 * URL is kept.
 */
@InternalApi
internal object BackendUrl {

    private const val PROPERTY = "outremer.backend"

    fun resolve(url: String): String {
        val backend = System.getProperty(PROPERTY)?.takeIf { it.isNotEmpty() } ?: return url
        val uri = URI(url)
        return backend.trimEnd('/') + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
