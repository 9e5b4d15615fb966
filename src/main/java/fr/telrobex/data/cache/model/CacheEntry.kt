/*
 * Holds a cached value by key and territory; createdAt defaults to the current epoch milliseconds.
 */
package fr.telrobex.data.cache.model

data class CacheEntry<T>(
    val key: String,
    val value: T,
    val territory: String,
    val createdAt: Long = System.currentTimeMillis()
)
