/*
 * Callbacks a screen uses to ask its host to navigate, one per destination. The openWebView
 * overloads allow a call without a URL or with one that may be null, and openQuickAccess receives
 * the chosen action.
 */
package fr.telrobex.presentation.common

import fr.telrobex.presentation.viewstate.model.QuickAccessAction

interface NavigationListener {
    fun openDiffusion()

    fun openWebView()

    fun openWebView(url: String?)

    fun openDirectTv()

    fun openRadioPage()

    fun openDirectRadio()

    fun openHomeTerritory()

    fun openProgram()

    fun openProgramPortail()

    fun openDeeplinkTVPage()

    fun openPortailTVPage()

    fun openPortailRadioPage()

    fun openPodcast()

    fun openPortailPodcast()

    fun openPortail()

    fun openQuickAccess(quickAccessAction: QuickAccessAction)
}
