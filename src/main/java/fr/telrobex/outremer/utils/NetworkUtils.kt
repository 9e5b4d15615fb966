/*
 * Holds the size limit for an HTTP disk cache as a Long: 20 × 1024 × 1024 = 20,971,520 bytes.
 */
package fr.telrobex.outremer.utils

class NetworkUtils {
    companion object {
        const val HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 20 * 1024 * 1024L  // 20 MB
    }
}
