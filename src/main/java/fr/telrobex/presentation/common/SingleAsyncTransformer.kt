/*
 * Subscribes to the Single on the io scheduler and delivers its value or error on an io thread, so
 * results leave the caller's thread.
 */
package fr.telrobex.presentation.common

import fr.telrobex.domain.commons.SingleTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

class SingleAsyncTransformer<T> : SingleTransformer<T>() {
    override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
}
