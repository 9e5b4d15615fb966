/*
 * Collects the Rx subscriptions a view model starts in one CompositeDisposable and clears them in
 * onCleared, when the ViewModel is finished.
 */
package fr.telrobex.presentation.base

import androidx.lifecycle.ViewModel
import fr.telrobex.domain.utils.disposedBy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {
    protected val compositeDisposable = CompositeDisposable()

    /**
     * clear, unlike dispose, leaves the composite usable for later additions.
     */
    private fun clearDisposables() = compositeDisposable.clear()

    protected fun disposedBy(disposable: Disposable, compositeDisposable: CompositeDisposable) =
        disposable.disposedBy(compositeDisposable)

    override fun onCleared() {
        clearDisposables()
    }
}
