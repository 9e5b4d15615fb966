/*
 * Models a load cycle of initial, loading, success with an optional result, and failure.
 */
package fr.telrobex.presentation.tv.viewState

sealed class TvViewState<T> {
    class OnInitialize<T> : TvViewState<T>()
    class OnLoading<T> : TvViewState<T>()
    class OnSuccess<T>(val result: T?) : TvViewState<T>()
    class OnFailure<T> : TvViewState<T>()
}
