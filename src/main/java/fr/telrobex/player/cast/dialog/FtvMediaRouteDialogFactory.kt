/*
 * Factory the route button asks for its dialogs. It returns this package's fragment subclasses for
 * both the route chooser and the connected-route controller.
 */
package fr.telrobex.player.cast.dialog

import androidx.mediarouter.app.MediaRouteDialogFactory

class FtvMediaRouteDialogFactory : MediaRouteDialogFactory() {
    override fun onCreateChooserDialogFragment(): FtvMediaRouteChooserDialogFragment {
        return FtvMediaRouteChooserDialogFragment()
    }

    override fun onCreateControllerDialogFragment(): FtvMediaRouteControllerDialogFragment {
        return FtvMediaRouteControllerDialogFragment()
    }
}
