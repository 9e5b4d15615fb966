/*
 * Holds the HTTP disk cache limit: 20 × 1024 × 1024 = 20,971,520 bytes, as a Long.
 */
package fr.telrobex.presentation.utils

class NetworkUtils {
    companion object {
        const val HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = (20 * 1024 * 1024).toLong() // 20 mb
    }
}
