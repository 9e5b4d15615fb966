/*
 * The sealed base for home screen states; isAlreadyCharged is false only for initialize and
 * loading.
 */
package fr.telrobex.outremer.home.viewstate

sealed class HomeViewState<out T>

fun <T> isAlreadyCharged(homeViewState: HomeViewState<T>): Boolean {
    return homeViewState !is OnInitialize && homeViewState !is OnLoading
}
