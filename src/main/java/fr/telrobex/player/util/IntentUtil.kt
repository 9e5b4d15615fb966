/*
 * Opens a URL in a Custom Tab with the player's toolbar colour, and opens it with a plain view
 * intent if building or launching the tab throws.
 */
package fr.telrobex.player.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import fr.telrobex.player.R

@InternalApi
object IntentUtil {
    fun openUrl(context: Context, url: String) {
        try {
            CustomTabsIntent.Builder().run {
                setToolbarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ftv_player_custom_tabs_toolbar
                    )
                )
                build()
            }.let { customTabsIntent ->
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                customTabsIntent.launchUrl(context, Uri.parse(url))
            }
        } catch (e: Exception) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // NEW_TASK lets the start work from a non-Activity context; nothing catches errors
                // from this fallback, so they reach the caller.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
