/*
 * Wraps the view model as a no-argument callback that sends the
 * custom-notification-permission-authorized action on each call.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

internal class CustomNotificationAuthorizedAction(private val tvViewModel: TvViewModel) :
    () -> Unit {
    override fun invoke() {
        tvViewModel.sendAction(TvScreenAction.OnCustomNotificationPermissionAuthorized)
    }
}
