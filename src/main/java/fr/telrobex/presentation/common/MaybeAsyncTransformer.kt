/*
 * Subscribes to the Maybe on the io scheduler and delivers its success, empty completion or error
 * on an io thread too.
 */
package fr.telrobex.presentation.common

import fr.telrobex.domain.commons.MaybeTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.schedulers.Schedulers

class MaybeAsyncTransformer<T> : MaybeTransformer<T>() {
    override fun apply(upstream: Maybe<T>): MaybeSource<T> =
            upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
}
