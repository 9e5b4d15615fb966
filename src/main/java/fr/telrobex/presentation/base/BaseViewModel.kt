package fr.telrobex.presentation.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    protected val compositeDisposable = CompositeDisposable()

    private fun clearDisposables() = compositeDisposable.clear()

    /**
     * Subscriptions added by subclasses are cleared when the ViewModel is cleared.
     */
    override fun onCleared() {
        clearDisposables()
    }
}
