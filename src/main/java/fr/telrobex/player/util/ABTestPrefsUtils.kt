/*
 * Stores two A/B test values in a private SharedPreferences file: the time of the last request and
 * the set of enabled test names. Each save runs through the KTX edit block, which applies the
 * change asynchronously by default.
 */
package fr.telrobex.player.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

@InternalApi
object ABTestPrefsUtils {

    private const val PREFS_NAME_AB_TEST = "fr.telrobex.player.abtest"
    private const val KEY_LAST_REQUEST_TIME = "last_request_time"
    private const val KEY_ENABLED_LIST = "enabled_list"

    fun saveRequestTime(context: Context, requestTime: Long) {
        getPref(context).edit {
            putLong(KEY_LAST_REQUEST_TIME, requestTime)
        }
    }

    /**
     * Returns 0 when no request time has ever been saved.
     */
    fun getLastRequestTime(context: Context): Long {
        return getPref(context).getLong(KEY_LAST_REQUEST_TIME, 0)
    }

    fun saveEnabledABTest(context: Context, enabledABTest: Set<String>) {
        getPref(context).edit {
            putStringSet(KEY_ENABLED_LIST, enabledABTest)
        }
    }

    /**
     * When nothing has been saved yet, the empty set given as the default is returned, so callers
     * see an empty set rather than null.
     */
    fun getEnabledABTest(context: Context): Set<String>? {
        return getPref(context).getStringSet(KEY_ENABLED_LIST, emptySet<String>())
    }

    private fun getPref(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME_AB_TEST, Context.MODE_PRIVATE)
}
