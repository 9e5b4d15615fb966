/*
 * Persists a single cast-connect on/off flag in private shared preferences. Reads default to true
 * when nothing was saved. Saves use apply, so the disk write happens asynchronously, but a read
 * right after already sees the new value.
 */
package fr.telrobex.player.cast

import android.content.Context
import fr.telrobex.player.util.InternalApi

@InternalApi
internal object DebugCastConnectUtils {
    private const val CAST_PREFS_NAME = "fr.telrobex.player.cast"
    private const val KEY_CAST_CONNECT = "cast_connect"
    private const val DEFAULT_CAST_CONNECT_VALUE = true

    @InternalApi
    fun saveCastConnect(context: Context, enabled: Boolean) {
        val editor = context.getSharedPreferences(CAST_PREFS_NAME, Context.MODE_PRIVATE).edit()
        editor.putBoolean(KEY_CAST_CONNECT, enabled)
        editor.apply()
    }

    @InternalApi
    fun getCastConnect(context: Context): Boolean {
        return context.getSharedPreferences(CAST_PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_CAST_CONNECT, DEFAULT_CAST_CONNECT_VALUE)
    }
}
