/*
 * Declares an empty class with no members, state or behavior.
 */
package fr.telrobex.data.cache.model

class CacheEntryExternalSyntheticBackport0
