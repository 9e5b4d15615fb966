/*
 * Subscribes to the Observable on the io scheduler and delivers each item, completion or error on
 * an io thread, never on the caller's thread.
 */
package fr.telrobex.presentation.common

import fr.telrobex.domain.commons.ObservableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

class ObservableAsyncTransformer<T> : ObservableTransformer<T>() {
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
}
