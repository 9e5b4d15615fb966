/*
 * Adapts the base cache to values that may be absent by wrapping them in Optional and storing only
 * the inner value as JSON. Subclasses parse only the present-value case, through
 * deserializeOptional.
 */
package fr.telrobex.data.datasources

import com.google.gson.Gson
import fr.telrobex.domain.commons.KeyValueProvider
import fr.telrobex.domain.entities.Optional
import io.reactivex.Completable

abstract class CacheOptionalDataSource<T : Any>(
    keyValueProvider: KeyValueProvider,
    gson: Gson,
) : CacheDataSource<Optional<out T>>(keyValueProvider, gson) {

    override fun serialize(entity: Optional<out T>?): String = gson.toJson(entity?.value)

    override fun deserialize(jsonString: String?): Optional<T> {
        // A stored JSON null, as written by saveOptional(null) or clear, becomes an empty Optional
        // and never reaches deserializeOptional.
        val value = jsonString?.takeIf { it != gson.toJson(null) }?.let { deserializeOptional(it) }
        return Optional(value)
    }

    abstract fun deserializeOptional(jsonString: String): T

    fun saveOptional(entity: T?): Completable = save(Optional(entity))
    fun isDifferentOptionalData(entity: T?): Boolean = isDifferentData(Optional(entity))
}
