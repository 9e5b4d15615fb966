/*
 * Runs the Completable's subscription on the io scheduler and delivers completion or error on an
 * io thread, so any UI work afterwards must switch threads itself.
 */
package fr.telrobex.presentation.common

import fr.telrobex.domain.commons.CompletableTransformer
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.schedulers.Schedulers

class CompletableAsyncTransformer : CompletableTransformer() {
    override fun apply(upstream: Completable): CompletableSource =
            upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
}
