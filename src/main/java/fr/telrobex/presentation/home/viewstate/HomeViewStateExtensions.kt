/*
 * Dispatches a home view state to its matching callback; isAlreadyCharged is true only for failure
 * or success.
 */
package fr.telrobex.presentation.home.viewstate

fun <T> HomeViewState<T>.displayByState(
    onSuccess: (result: T) -> Unit,
    onFailure: (() -> Unit)? = null,
    onInitialize: (() -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // A success with a null result, or a state whose callback is absent, does nothing.
    when(this){
        is OnFailure -> onFailure?.invoke()
        is OnInitialize -> onInitialize?.invoke()
        is OnLoading -> onLoading?.invoke()
        is OnSuccess -> result?.let(onSuccess)
    }
}

fun <T> HomeViewState<T>.isAlreadyCharged() : Boolean =
    this !is OnInitialize<T> && this !is OnLoading<T>
