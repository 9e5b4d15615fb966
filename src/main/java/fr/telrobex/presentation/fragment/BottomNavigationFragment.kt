/*
 * Ties a fragment's attachment to the host activity's tab-selection and tab-reselection streams,
 * opening subscriptions in onAttach and releasing them in onDetach through one shared
 * CompositeDisposable.
 */
package fr.telrobex.presentation.fragment

import android.content.Context

import dagger.android.support.DaggerFragment

import fr.telrobex.presentation.MainActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Fragment which subscribe to the activity's selectedTabSubject and reselectedTabSubject.
 */
abstract class BottomNavigationFragment : DaggerFragment() {

    /**
     * Holds both tab subscriptions so that onDetach can release them together.
     */
    private val disposablePool = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        subscribeToSelectedTabSubject(context)
        subscribeToReselectedTabSubject(context)
    }

    private fun subscribeToSelectedTabSubject(context: Context) {
        // A host other than MainActivity gets no subscription, and the pool stays empty.
        if (context is MainActivity) {
            context.selectedTabSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { }
                .also { disposablePool.add(it) }
        }
    }

    private fun subscribeToReselectedTabSubject(context: Context) {
        if (context is MainActivity) {
            context.reselectedTabSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { }
                .also { disposablePool.add(it) }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // clear, not dispose, keeps the pool usable, so subscriptions added on a later onAttach
        // are not disposed at once.
        disposablePool.clear()
    }
}
