/*
 * Extension helpers that pass RxJava stream values through a Mapper with flatMap, using the
 * mapper's observable or single form for single items and whole lists, plus helpers that add a
 * Disposable to a CompositeDisposable or remove it.
 */
package fr.telrobex.domain.utils

import fr.telrobex.domain.commons.Mapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun <E, T> Observable<E>.mapWithMapper(mapper: Mapper<in E, T>): Observable<T> {
    return flatMap { item -> mapper.observable(item) }
}

fun <E, T> Observable<List<E>>.mapListWithMapper(mapper: Mapper<in E, T>): Observable<List<T>> {
    return flatMap { list -> mapper.observable(list) }
}

fun <E, T> Single<E>.mapWithMapper(mapper: Mapper<in E, T>): Single<T> {
    return flatMap { item -> mapper.single(item) }
}

fun <E, T> Single<List<E>>.mapListWithMapper(mapper: Mapper<in E, T>): Single<List<T>> {
    return flatMap { list -> mapper.single(list) }
}

/**
 * Returns add's result; if the composite is already disposed, RxJava disposes this Disposable and
 * the result is false.
 */
fun Disposable.disposedBy(compositeDisposable: CompositeDisposable): Boolean {
    return compositeDisposable.add(this)
}

fun Disposable.removeFrom(compositeDisposable: CompositeDisposable): Boolean {
    return compositeDisposable.remove(this)
}
