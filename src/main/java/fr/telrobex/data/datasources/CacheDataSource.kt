/*
 * Base for single-value caches. Each subclass supplies a storage key and JSON parsing. This class
 * writes through the key-value store and pushes the value it reads back into a lazily built
 * behavior subject, so subscribers to get see the latest value at once.
 */
package fr.telrobex.data.datasources

import com.google.gson.Gson
import fr.telrobex.domain.commons.KeyValueProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class CacheDataSource<T : Any>(
    private val keyValueProvider: KeyValueProvider,
    protected val gson: Gson,
) {
    abstract fun getStorageKey(): String
    abstract fun deserialize(jsonString: String?): T
    protected open fun serialize(entity: T?): String = gson.toJson(entity)

    private var subject: BehaviorSubject<T>? = null

    // Lazily created on first access, seeded with the stored value
    private fun getSubject(): BehaviorSubject<T> =
        subject ?: BehaviorSubject.createDefault(fetch()).also { subject = it }

    open fun get(): Observable<T> = getSubject()

    /**
     * The write happens when save is called, not when the Completable is subscribed. The value
     * pushed is reread from storage, so subscribers see what deserialize produces, such as a
     * default after clear.
     */
    open fun save(entity: T?): Completable {
        keyValueProvider.save(getStorageKey(), serialize(entity))
        getSubject().onNext(fetch())
        return Completable.complete()
    }

    fun clear(): Completable = save(null)

    private fun fetch(): T = deserialize(keyValueProvider.get(getStorageKey(), null))

    open fun isDifferentData(entity: T?): Boolean = entity != getSubject().value
}
