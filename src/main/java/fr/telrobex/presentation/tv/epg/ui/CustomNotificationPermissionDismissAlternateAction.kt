/*
 * Gives a second no-argument callback that sends the same dismiss-custom-notification-permission
 * action as CustomNotificationPermissionDismissAction, so both callbacks dismiss alike.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

internal class CustomNotificationPermissionDismissAlternateAction(private val tvViewModel: TvViewModel) :
    () -> Unit {
    override fun invoke() {
        tvViewModel.sendAction(TvScreenAction.DismissCustomNotificationPermission)
    }
}
