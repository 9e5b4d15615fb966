/*
 * Sealed choice between a plain refresh and an expiry whose delay defaults to 0.
 */
package fr.telrobex.domain.cache

sealed class CachePolicy {
    object Refresh : CachePolicy()

    data class Expires(val expireDelay: Long = 0) : CachePolicy()
}
