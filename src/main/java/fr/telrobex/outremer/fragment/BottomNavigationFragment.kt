/*
 * Base fragment for bottom-navigation screens. While it is attached to MainActivity, it holds
 * subscriptions to that activity's selected-tab and reselected-tab streams. The subscriptions are
 * made in onAttach and gathered in one pool that onDetach empties, so each attach–detach cycle
 * owns its own pair.
 */
package fr.telrobex.outremer.fragment

import android.content.Context
import dagger.android.support.DaggerFragment
import fr.telrobex.outremer.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

abstract class BottomNavigationFragment : DaggerFragment() {

    /**
     * Holds every subscription made in onAttach so onDetach can release them together.
     */
    private val disposablePool = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        subscribeToSelectedTabSubject(context)
        subscribeToReselectedTabSubject(context)
    }

    private fun subscribeToSelectedTabSubject(context: Context) {
        // Any other host gets no subscription, so the pool stays empty.
        if (context is MainActivity) {
            disposablePool.add(
                context.selectedTabSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe { })
        }
    }

    private fun subscribeToReselectedTabSubject(context: Context) {
        if (context is MainActivity) {
            disposablePool.add(
                context.reselectedTabSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe { })
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared, not disposed, so re-attaching this same instance subscribes again.
        disposablePool.clear()
    }
}
