/*
 * Subclasses implement mapFrom, and the helpers wrap it in an RxJava Observable or Single, for one
 * value or a whole list, deferring the work until subscription and emitting any thrown exception
 * as an error.
 */
package fr.telrobex.domain.commons

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Maps one entity type to another; subclasses implement mapFrom.
 */
abstract class Mapper<in E, T> {

    abstract fun mapFrom(from: E): T

    fun observable(from: E): Observable<T> = Observable.fromCallable { mapFrom(from) }

    fun observable(from: List<E>): Observable<List<T>> = Observable.fromCallable { from.map { mapFrom(it) } }

    fun single(from: E): Single<T> = Single.fromCallable { mapFrom(from) }

    fun single(from: List<E>): Single<List<T>> = Single.fromCallable { from.map { mapFrom(it) } }
}
