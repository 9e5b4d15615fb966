package fr.telrobex.player.cast.dialog

import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import fr.telrobex.player.cast.dialog.FtvCastDialogHelper.setTheme

/**
 * The controller of the connected route, shown full width at the bottom of the screen.
 */
class FtvMediaRouteControllerDialogFragment : MediaRouteControllerDialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.setTheme()
    }
}
