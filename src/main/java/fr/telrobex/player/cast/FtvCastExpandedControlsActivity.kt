/*
 * Expanded cast controller screen that keeps the base activity's menu, adds the cast menu items
 * and always shows the menu.
 */
package fr.telrobex.player.cast

import android.view.Menu
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

class FtvCastExpandedControlsActivity : ExpandedControllerActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.ftv_player_menu_cast, menu)
        return true
    }
}
