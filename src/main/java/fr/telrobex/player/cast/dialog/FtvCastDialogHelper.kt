/*
 * Dialog extension that stretches the window to full width and content height and pins it to the
 * bottom. It does nothing when the dialog has no window.
 */
package fr.telrobex.player.cast.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

internal object FtvCastDialogHelper {
    fun Dialog.setTheme() {
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }
}
