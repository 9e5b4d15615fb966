/*
 * Cast menu action provider that stays visible even when no route is found. It inflates
 * FtvMediaRouteButton and opens this package's route dialogs.
 */
package fr.telrobex.player.cast.button

import android.content.Context
import androidx.mediarouter.app.FtvMediaRouteButton
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import fr.telrobex.player.cast.dialog.FtvMediaRouteDialogFactory

class FtvMediaRouteActionProvider(context: Context) : MediaRouteActionProvider(context) {
    init {
        setAlwaysVisible(true)
        dialogFactory = FtvMediaRouteDialogFactory()
    }

    override fun onCreateMediaRouteButton(): MediaRouteButton {
        return FtvMediaRouteButton(context)
    }
}
