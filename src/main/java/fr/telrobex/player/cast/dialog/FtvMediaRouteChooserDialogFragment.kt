package fr.telrobex.player.cast.dialog

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import fr.telrobex.player.cast.dialog.FtvCastDialogHelper.setTheme

/**
 * The route chooser, shown full width at the bottom of the screen.
 */
class FtvMediaRouteChooserDialogFragment : MediaRouteChooserDialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.setTheme()
    }
}
