/*
 * Gives a no-argument callback that, each time it runs, sends the
 * dismiss-custom-notification-permission action to the held view model.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

internal class CustomNotificationPermissionDismissAction(private val tvViewModel: TvViewModel) :
    () -> Unit {
    override fun invoke() {
        tvViewModel.sendAction(TvScreenAction.DismissCustomNotificationPermission)
    }
}
